package com.lanratec.fiitii.base;

/**
 * 下面两个接口不是必须的,只是他们都有一些共性,
 * 所以在这里定义出来,约束具体的P和V的行为
 */
public interface BasePresenter {

    void start();   //用于通知Presenter 开始进行初始化工作.

    void destroy();   //用于通知Presenter 解除绑定,避免内存泄漏.

}
