package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil uses: the app module's mapper and, through it, those of
 * every module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.videogo.DataBinderMapperImpl());
  }
}
