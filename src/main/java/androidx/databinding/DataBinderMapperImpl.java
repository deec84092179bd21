package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this exact name. It merges the app's layout mapper;
 * the base-adapters mapper is added through that mapper's collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brasator.DataBinderMapperImpl());
  }
}
