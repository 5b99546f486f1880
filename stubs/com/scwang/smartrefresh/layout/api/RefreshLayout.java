/*
 * Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), which no registry
 * serves: the refresh container type that refresh listeners receive. No layout of the app holds
 * such a container, so the app only names the type.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
