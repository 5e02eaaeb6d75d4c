package com.library.common;

/**
 * The data-binding mapper of the common library module. The module has no layouts of its own,
 * so, like the base adapters' mapper, it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
