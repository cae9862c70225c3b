/*
 * Converts between Android layout resource ids, the tag strings set on layout root views, and
 * binding-variable ids, and builds the matching binding object for an inflated view. A request
 * through getDataBinder first turns the layout resource id into a local index from 1 to 26 via
 * layoutIds, then checks the root view's tag against the one string expected for that layout
 * before constructing its binding. getLayoutId runs the other way, from a tag string to a resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All
 * three tables are static and filled once in static initializers, so lookups need no setup call.
 * collectDependencies hands back two further mappers from library packages for layouts this class
 * does not know.
 */
package com.k.letter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.databinding.ActivityApBindingImpl;
import com.k.letter.databinding.ActivityChat2BindingImpl;
import com.k.letter.databinding.ActivityFeedbackBindingImpl;
import com.k.letter.databinding.ActivityIceBreakerBindingImpl;
import com.k.letter.databinding.ActivityLogin2BindingImpl;
import com.k.letter.databinding.ActivityMainBindingImpl;
import com.k.letter.databinding.ActivityMatchBindingImpl;
import com.k.letter.databinding.ActivityMatchLogBindingImpl;
import com.k.letter.databinding.ActivityMessageBindingImpl;
import com.k.letter.databinding.ActivityMoodBindingImpl;
import com.k.letter.databinding.ActivityMoodInfoBindingImpl;
import com.k.letter.databinding.ActivityMyBindingImpl;
import com.k.letter.databinding.ActivityPerfectInformationBindingImpl;
import com.k.letter.databinding.ActivityPersonInformationBindingImpl;
import com.k.letter.databinding.ActivityReleaseMoodBindingImpl;
import com.k.letter.databinding.ActivitySysMsgBindingImpl;
import com.k.letter.databinding.AppActivityMessageBindingImpl;
import com.k.letter.databinding.BgaAdapterItemDatabindingDummyBindingImpl;
import com.k.letter.databinding.DialogAgreementPrivacyBindingImpl;
import com.k.letter.databinding.DialogCommentBindingImpl;
import com.k.letter.databinding.DialogFilterMoodBindingImpl;
import com.k.letter.databinding.DialogLabelBindingImpl;
import com.k.letter.databinding.FragmentFriendMoodBindingImpl;
import com.k.letter.databinding.FragmentMoodBindingImpl;
import com.k.letter.databinding.FragmentMsgBindingImpl;
import com.k.letter.databinding.MoodInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data binding layouts to their generated binding classes.
 */
        public class DataBinderMapperImpl extends DataBinderMapper {
          /**
           * Holds layout resource id to local index. SparseIntArray.get returns 0 for a missing
           * key, and getDataBinder treats 0 as "not one of these layouts", so no layout may be
           * given index 0. The constructor argument only sets the starting capacity.
           */
          public static final SparseIntArray layoutIds = new SparseIntArray(26);

          static {
                  // Indices run 1 to 26, one per layout. Each one must match a case number in the
                  // single-view getDataBinder switch. Adding a layout therefore takes an entry
                  // here, a case there, and a tag entry in InnerLayoutIdLookup. Otherwise the
                  // layout is either silently skipped (null result) or falls through the switch to
                  // null.
                  layoutIds.put(R.layout.activity_ap, 1);
                  layoutIds.put(R.layout.activity_chat2, 2);
                  layoutIds.put(R.layout.activity_feedback, 3);
                  layoutIds.put(R.layout.activity_ice_breaker, 4);
                  layoutIds.put(R.layout.activity_login2, 5);
                  layoutIds.put(R.layout.activity_main, 6);
                  layoutIds.put(R.layout.activity_match, 7);
                  layoutIds.put(R.layout.activity_match_log, 8);
                  layoutIds.put(R.layout.activity_message, 9);
                  layoutIds.put(R.layout.activity_mood, 10);
                  layoutIds.put(R.layout.activity_mood_info, 11);
                  layoutIds.put(R.layout.activity_my, 12);
                  layoutIds.put(R.layout.activity_perfect_information, 13);
                  layoutIds.put(R.layout.activity_person_information, 14);
                  layoutIds.put(R.layout.activity_release_mood, 15);
                  layoutIds.put(R.layout.activity_sys_msg, 16);
                  layoutIds.put(R.layout.app_activity_message, 17);
                  layoutIds.put(R.layout.bga_adapter_item_databinding_dummy, 18);
                  layoutIds.put(R.layout.dialog_agreement_privacy, 19);
                  layoutIds.put(R.layout.dialog_comment, 20);
                  layoutIds.put(R.layout.dialog_filter_mood, 21);
                  layoutIds.put(R.layout.dialog_label, 22);
                  layoutIds.put(R.layout.fragment_friend_mood, 23);
                  layoutIds.put(R.layout.fragment_mood, 24);
                  layoutIds.put(R.layout.fragment_msg, 25);
                  layoutIds.put(R.layout.mood_info_item, 26);
          }

          /**
           * Builds a new two-element list on every call. Each element is a fresh mapper instance,
           * so callers share no list or mapper state through this method.
           */
          @Override
          public List<DataBinderMapper> collectDependencies() {
            // The capacity of 2 matches the two adds that follow; a third dependency would just
            // grow the list.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            result.add(new com.chad.library.DataBinderMapperImpl());
            return result;
          }

          /**
           * Looks the id up in InnerBrLookup. SparseArray.get returns null for a key that was
           * never put. Only 0 to 20 are stored, so an id such as 21 or -1 yields null rather than
           * an exception.
           */
          @Override
          public String convertBrIdToString(int localId) {
            String tmpVal = InnerBrLookup.sKeys.get(localId);
            return tmpVal;
          }

          /**
           * Resolves layoutId to its local index, checks the view's tag, and returns a new binding
           * for the view. For example, R.layout.dialog_label maps to 22. Case 22 then needs the
           * tag to equal "layout/dialog_label_0" and returns a DialogLabelBindingImpl. A resource
           * id absent from layoutIds maps to 0 and skips straight to the final null, without
           * reading the tag at all.
           */
          @Override
          public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
              // The tag is read only once the layout is known to be in this table. A view of an
              // unknown layout with no tag therefore returns null instead of throwing.
              final Object tag = view.getTag();
              // A missing tag on a known layout is a hard failure, not a null result, because the
              // view cannot be matched to any binding.
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              // Every case follows one pattern: compare the tag with a fixed string, construct on
              // a match, and otherwise throw IllegalArgumentException naming the layout and the
              // tag received. The tag is passed to String.equals, so a tag that is not a String,
              // or not the exact text, also ends in that exception.
              switch(localizedLayoutId) {
                case  1: {
                  // This string must be identical to the key InnerLayoutIdLookup stores for the
                  // same layout. If the two drift apart, getLayoutId and this check stop agreeing
                  // about which tag belongs to which layout.
                  if("layout/activity_ap_0".equals(tag)) {
                    return new ActivityApBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_ap is invalid. Received: " + tag);
                }
                case  2: {
                  if("layout/activity_chat2_0".equals(tag)) {
                    return new ActivityChat2BindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_chat2 is invalid. Received: " + tag);
                }
                case  3: {
                  if("layout/activity_feedback_0".equals(tag)) {
                    return new ActivityFeedbackBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  4: {
                  if("layout/activity_ice_breaker_0".equals(tag)) {
                    return new ActivityIceBreakerBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_ice_breaker is invalid. Received: " + tag);
                }
                case  5: {
                  if("layout/activity_login2_0".equals(tag)) {
                    return new ActivityLogin2BindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
                }
                case  6: {
                  if("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  7: {
                  if("layout/activity_match_0".equals(tag)) {
                    return new ActivityMatchBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
                }
                case  8: {
                  if("layout/activity_match_log_0".equals(tag)) {
                    return new ActivityMatchLogBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_match_log is invalid. Received: " + tag);
                }
                case  9: {
                  if("layout/activity_message_0".equals(tag)) {
                    return new ActivityMessageBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case  10: {
                  if("layout/activity_mood_0".equals(tag)) {
                    return new ActivityMoodBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_mood is invalid. Received: " + tag);
                }
                case  11: {
                  if("layout/activity_mood_info_0".equals(tag)) {
                    return new ActivityMoodInfoBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_mood_info is invalid. Received: " + tag);
                }
                case  12: {
                  if("layout/activity_my_0".equals(tag)) {
                    return new ActivityMyBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
                }
                case  13: {
                  if("layout/activity_perfect_information_0".equals(tag)) {
                    return new ActivityPerfectInformationBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_perfect_information is invalid. Received: " + tag);
                }
                case  14: {
                  if("layout/activity_person_information_0".equals(tag)) {
                    return new ActivityPersonInformationBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_person_information is invalid. Received: " + tag);
                }
                case  15: {
                  if("layout/activity_release_mood_0".equals(tag)) {
                    return new ActivityReleaseMoodBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_release_mood is invalid. Received: " + tag);
                }
                case  16: {
                  if("layout/activity_sys_msg_0".equals(tag)) {
                    return new ActivitySysMsgBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_sys_msg is invalid. Received: " + tag);
                }
                case  17: {
                  if("layout/app_activity_message_0".equals(tag)) {
                    return new AppActivityMessageBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for app_activity_message is invalid. Received: " + tag);
                }
                case  18: {
                  if("layout/bga_adapter_item_databinding_dummy_0".equals(tag)) {
                    return new BgaAdapterItemDatabindingDummyBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for bga_adapter_item_databinding_dummy is invalid. Received: " + tag);
                }
                case  19: {
                  if("layout/dialog_agreement_privacy_0".equals(tag)) {
                    return new DialogAgreementPrivacyBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_agreement_privacy is invalid. Received: " + tag);
                }
                case  20: {
                  if("layout/dialog_comment_0".equals(tag)) {
                    return new DialogCommentBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
                }
                case  21: {
                  if("layout/dialog_filter_mood_0".equals(tag)) {
                    return new DialogFilterMoodBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_filter_mood is invalid. Received: " + tag);
                }
                case  22: {
                  if("layout/dialog_label_0".equals(tag)) {
                    return new DialogLabelBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_label is invalid. Received: " + tag);
                }
                case  23: {
                  if("layout/fragment_friend_mood_0".equals(tag)) {
                    return new FragmentFriendMoodBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_friend_mood is invalid. Received: " + tag);
                }
                case  24: {
                  if("layout/fragment_mood_0".equals(tag)) {
                    return new FragmentMoodBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_mood is invalid. Received: " + tag);
                }
                case  25: {
                  if("layout/fragment_msg_0".equals(tag)) {
                    return new FragmentMsgBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
                }
                // Index 26 is the highest in layoutIds, so this is the last case; no value above
                // it is ever produced by the lookup.
                case  26: {
                  if("layout/mood_info_item_0".equals(tag)) {
                    return new MoodInfoItemBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for mood_info_item is invalid. Received: " + tag);
                }
              }
            }
            // Reached only when layoutIds gave 0, since every numbered case either returns or
            // throws. Callers get null for layouts outside this table, not an error.
            return null;
          }

          /**
           * Maps a root-view tag back to its layout resource id, with 0 meaning unknown. For
           * example, "layout/fragment_msg_0" gives R.layout.fragment_msg, while any string not
           * stored in InnerLayoutIdLookup gives 0.
           */
          @Override
          public int getLayoutId(String tag) {
            // A null tag returns 0 before the map lookup, so the caller never sees an exception
            // for it.
            if (tag == null) {
              return 0;
            }
            Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
            // The map holds Integer values, and a missing key comes back as null. The null test
            // turns that into 0 instead of letting the unboxing to int throw NullPointerException.
            return tmpVal == null ? 0 : tmpVal;
          }

          /**
           * Handles a layout whose root is an array of views. A null or empty array returns null
           * before any lookup. For a layout in layoutIds, only views[0]'s tag is read, and a null
           * tag there throws as in the single-view method.
           */
          @Override
          public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
            if(views == null || views.length == 0) {
              return null;
            }
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
              final Object tag = views[0].getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              // No local index has a case in this switch, so every call that gets past the tag
              // check still returns the null below.
              switch(localizedLayoutId) {
              }
            }
            return null;
          }

          /**
           * Reverse table for getLayoutId, keyed by the exact tag strings that getDataBinder
           * compares against. It lives in a nested class, so its static initializer runs only when
           * the class is first touched, on the first getLayoutId call with a non-null tag.
           */
          public static class InnerLayoutIdLookup {
            /**
             * Capacity 26 matches the 26 entries put below. Duplicate keys would overwrite one
             * another, so each tag must appear once.
             */
            public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

            static {
                // Each key pairs with the same resource id registered in layoutIds. A tag added
                // here without a matching layoutIds entry would let getLayoutId return an id that
                // the single-view getDataBinder then maps to 0 and answers with null.
                sKeys.put("layout/activity_ap_0", R.layout.activity_ap);
                sKeys.put("layout/activity_chat2_0", R.layout.activity_chat2);
                sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
                sKeys.put("layout/activity_ice_breaker_0", R.layout.activity_ice_breaker);
                sKeys.put("layout/activity_login2_0", R.layout.activity_login2);
                sKeys.put("layout/activity_main_0", R.layout.activity_main);
                sKeys.put("layout/activity_match_0", R.layout.activity_match);
                sKeys.put("layout/activity_match_log_0", R.layout.activity_match_log);
                sKeys.put("layout/activity_message_0", R.layout.activity_message);
                sKeys.put("layout/activity_mood_0", R.layout.activity_mood);
                sKeys.put("layout/activity_mood_info_0", R.layout.activity_mood_info);
                sKeys.put("layout/activity_my_0", R.layout.activity_my);
                sKeys.put("layout/activity_perfect_information_0", R.layout.activity_perfect_information);
                sKeys.put("layout/activity_person_information_0", R.layout.activity_person_information);
                sKeys.put("layout/activity_release_mood_0", R.layout.activity_release_mood);
                sKeys.put("layout/activity_sys_msg_0", R.layout.activity_sys_msg);
                sKeys.put("layout/app_activity_message_0", R.layout.app_activity_message);
                sKeys.put("layout/bga_adapter_item_databinding_dummy_0", R.layout.bga_adapter_item_databinding_dummy);
                sKeys.put("layout/dialog_agreement_privacy_0", R.layout.dialog_agreement_privacy);
                sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
                sKeys.put("layout/dialog_filter_mood_0", R.layout.dialog_filter_mood);
                sKeys.put("layout/dialog_label_0", R.layout.dialog_label);
                sKeys.put("layout/fragment_friend_mood_0", R.layout.fragment_friend_mood);
                sKeys.put("layout/fragment_mood_0", R.layout.fragment_mood);
                sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
                sKeys.put("layout/mood_info_item_0", R.layout.mood_info_item);
            }
          }

          /**
           * Table from binding-variable id to variable name, read only by convertBrIdToString.
           * Like InnerLayoutIdLookup, it is filled on first use of this nested class.
           */
          public static class InnerBrLookup {
            /**
             * Capacity 22 is only a starting size; 21 entries, ids 0 through 20, are put below.
             */
            public static final SparseArray<String> sKeys = new SparseArray<String>(22);

            static {
                // Id 0 is stored under the name "_all", so convertBrIdToString(0) returns that
                // string rather than null. The remaining ids 1 to 20 each carry one variable name
                // used by this module's layouts.
                sKeys.put(0, "_all");
                sKeys.put(1, "viewHolder");
                sKeys.put(2, "itemEventHandler");
                sKeys.put(3, "model");
                sKeys.put(4, "matchHandler");
                sKeys.put(5, "perfectInformationHandler");
                sKeys.put(6, "agreementHandler");
                sKeys.put(7, "msgHandler");
                sKeys.put(8, "myHandler");
                sKeys.put(9, "releaseHandler");
                sKeys.put(10, "moodHandler");
                sKeys.put(11, "filterHandler");
                sKeys.put(12, "labelHandler");
                sKeys.put(13, "chatHandler");
                sKeys.put(14, "icebreakerHandler");
                sKeys.put(15, "commentDlgHandler");
                sKeys.put(16, "personHandler");
                sKeys.put(17, "mainHandler");
                sKeys.put(18, "moodInfoHandler");
                sKeys.put(19, "feedbackHandler");
                sKeys.put(20, "loginHandler");
            }
          }
        }
