// Stand-in for BaseRecyclerViewAdapterHelper's generated data-binding mapper, which the served AAR
// does not ship. The library has no layouts of its own, so, like the base adapters' mapper, it
// maps nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
