/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry serves.
 * The data-binding compiler would generate this merged mapper into the app: it finds the app's
 * own com.lanratec.fiitii.DataBinderMapperImpl and, through it, the mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.lanratec.fiitii.DataBinderMapperImpl());
    }
}
