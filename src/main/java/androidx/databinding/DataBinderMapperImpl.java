package androidx.databinding;

/**
 * The mapper DataBindingUtil creates when its class loads. It starts from the app module's mapper,
 * which names the mappers of the modules the app depends on; addMapper takes those in as well.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.taltelin.mobile.DataBinderMapperImpl());
  }
}
