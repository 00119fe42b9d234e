package androidx.databinding;

/**
 * Stand-in for the mapper the data-binding compiler generates for the app: DataBindingUtil
 * creates it and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalnoza.app.study.DataBinderMapperImpl());
  }
}
