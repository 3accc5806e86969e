// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker interface.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
