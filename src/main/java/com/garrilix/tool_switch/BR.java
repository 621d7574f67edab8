package com.garrilix.tool_switch;

/**
 * Variable ids of the switch manage layouts, shared by SwitchManageBinding and this module's
 * DataBinderMapperImpl (its BrNameLookup).
 */
public class BR {
  /**
   * _all (0) stands for every variable at once when notifying changes.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int controller = 2;

  public static final int ipAddress = 3;

  public static final int port = 4;
}
