package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it collects the mapper of every module
 * that has layouts with bindings. One line per module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each module's mapper is added here; a layout from a module not listed cannot be bound through
   * DataBindingUtil.
   */
  DataBinderMapperImpl() {
    addMapper(new com.wanze.qlss.DataBinderMapperImpl());
    addMapper(new com.garrilix.toolweblib.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool2.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool_switch.DataBinderMapperImpl());
  }
}
