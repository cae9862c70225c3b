package androidx.databinding;

/**
 * The app's top data binding mapper, as the data binding compiler generates it: the app module's
 * mapper and, through its dependencies, the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.k.letter.DataBinderMapperImpl());
    }
}
