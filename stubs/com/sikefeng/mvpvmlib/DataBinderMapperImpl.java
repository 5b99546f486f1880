/*
 * Stand-in for the mvpvmlib library's data-binding mapper (com.sikefeng.mvpvmlib), which no
 * registry serves. The library brings no layout this app binds, so, like the adapters mapper,
 * it maps nothing.
 */
package com.sikefeng.mvpvmlib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
