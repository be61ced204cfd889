package androidx.databinding;

/**
 * What the Android build generates for the app: the mapper DataBindingUtil loads by this name.
 * It merges the app module's mapper, which brings in the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvario.mrzy.DataBinderMapperImpl());
  }
}
