package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler generates it for an app: it
 * merges the app's mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galmevex.quasalia.DataBinderMapperImpl());
    }
}
