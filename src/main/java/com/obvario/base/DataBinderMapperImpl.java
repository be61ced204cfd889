/*
 * Turns a layout resource id into a binding object for six layouts. The resource id is first
 * mapped to a local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the tag written for that layout, and only a match builds the BindingImpl. getLayoutId
 * walks the other way, from a tag string back to the resource id, and convertBrIdToString names
 * variable ids. A layout this mapper does not know returns null instead of failing.
 */
package com.obvario.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the Android build generates for the com.obvario.base module: the data-bound layouts that
 * app code binds through DataBindingUtil but the app module's own mapper does not list (the action
 * sheet, the template demo screen and its cards, the device and received-file rows, the received
 * files screen), each bound by its databinding.*BindingImpl, and the variables those layouts declare.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not in the table.
   */
  private static final int LAYOUT_ACTION_SHEET = 1;

  private static final int LAYOUT_ACTIVITY_RECIVE_FILE = 2;

  private static final int LAYOUT_ACTIVITY_TEMPLATE_DEMO = 3;

  private static final int LAYOUT_ITEM_DEVICES_LAYOUT = 4;

  private static final int LAYOUT_ITEM_RECEIVE_FILE_LAYOUT = 5;

  private static final int LAYOUT_ITEM_TEMPLATE_DEMO = 6;

  /**
   * Keyed by R.layout id with the local number as value; the capacity of 6 is one slot per layout
   * put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet, LAYOUT_ACTION_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recive_file, LAYOUT_ACTIVITY_RECIVE_FILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_demo, LAYOUT_ACTIVITY_TEMPLATE_DEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_layout, LAYOUT_ITEM_DEVICES_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive_file_layout, LAYOUT_ITEM_RECEIVE_FILE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_demo, LAYOUT_ITEM_TEMPLATE_DEMO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, and the test below turns it into the null return at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root cannot be matched to its layout, so it throws instead of building a
      // binding on the wrong view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, for example "layout/action_sheet_0" for action_sheet;
      // any other tag throws IllegalArgumentException quoting what was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTION_SHEET: {
          if ("layout/action_sheet_0".equals(tag)) {
            return new databinding.ActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RECIVE_FILE: {
          if ("layout/activity_recive_file_0".equals(tag)) {
            return new databinding.ActivityReceiveFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recive_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEMPLATE_DEMO: {
          if ("layout/activity_template_demo_0".equals(tag)) {
            return new databinding.ActivityTemplateDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DEVICES_LAYOUT: {
          if ("layout/item_devices_layout_0".equals(tag)) {
            return new databinding.ItemDevicesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECEIVE_FILE_LAYOUT: {
          if ("layout/item_receive_file_layout_0".equals(tag)) {
            return new databinding.ItemReceiveFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receive_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TEMPLATE_DEMO: {
          if ("layout/item_template_demo_0".equals(tag)) {
            return new databinding.ItemTemplateDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_demo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout whose first view is tagged still ends in null,
      // while an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, rather than a NullPointerException
    // from the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null would throw, hence the
    // boxed Integer and the check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Three ids can be named here: 0, 13 and 17. Any other id gives null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(13, "deviceInfo");
      sKeys.put(17, "file");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tags getDataBinder checks: each tag string leads back to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/action_sheet_0", R.layout.action_sheet);
      sKeys.put("layout/activity_recive_file_0", R.layout.activity_recive_file);
      sKeys.put("layout/activity_template_demo_0", R.layout.activity_template_demo);
      sKeys.put("layout/item_devices_layout_0", R.layout.item_devices_layout);
      sKeys.put("layout/item_receive_file_layout_0", R.layout.item_receive_file_layout);
      sKeys.put("layout/item_template_demo_0", R.layout.item_template_demo);
    }
  }
}
