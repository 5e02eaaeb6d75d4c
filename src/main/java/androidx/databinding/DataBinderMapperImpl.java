/*
 * The constructor is package-private, so only code in androidx.databinding creates this mapper.
 * Its only state is the single mapper name it registers.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the binding compiler generates it: it merges the
 * app's mapper, which brings in the mappers of the libraries. The app's mapper is added by its
 * package name (the form generated for a module that is not on this class path) and loaded on
 * the first look-up, since it compiles only together with all the screens' bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ixbetor.ixbetor");
    }
}
