/*
 * Lets a presenter of type T be handed to its view.
 */
package com.lanratec.fiitii.base;

/**
 * 下面两个接口不是必须的,只是他们都有一些共性,
 * 所以在这里定义出来,约束具体的P和V的行为
 */
public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);   //用于统一规范V层为P层设置引用的入口

}
