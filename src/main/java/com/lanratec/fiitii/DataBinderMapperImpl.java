/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for 45 layouts,
 * and maps binding-variable ids to their names. A layout resource id is first translated through a
 * static sparse table into a small internal number from 1 to 45. getDataBinder switches on that
 * number, checks that the inflated root view carries the exact expected tag string, and constructs
 * the matching binding implementation; for layouts not in the table it returns null. getLayoutId
 * runs the other way, from a tag string back to the resource id, through a lazily initialised hash
 * map, while convertBrIdToString reads a six-entry id-to-name table. collectDependencies hands
 * back two further mappers, and all tables are filled once during class initialisation and then
 * only read.
 */
package com.lanratec.fiitii;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.databinding.ActivityAboutBindingImpl;
import com.lanratec.fiitii.databinding.ActivityAddDeviceGuideBindingImpl;
import com.lanratec.fiitii.databinding.ActivityAddDeviceGuideTipBindingImpl;
import com.lanratec.fiitii.databinding.ActivityAddDeviceHelpBindingImpl;
import com.lanratec.fiitii.databinding.ActivityAddDeviceListBindingImpl;
import com.lanratec.fiitii.databinding.ActivityChangeLanguageBindingImpl;
import com.lanratec.fiitii.databinding.ActivityControlMethodMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityControlMethodSelectFunctionBindingImpl;
import com.lanratec.fiitii.databinding.ActivityCustomEQBindingImpl;
import com.lanratec.fiitii.databinding.ActivityFirmwareMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityFirmwareUpgradeBindingImpl;
import com.lanratec.fiitii.databinding.ActivityForgetPwdBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHDControlFuncSelectBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHDControlMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHFControlFuncSelectBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHFControlMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHearCompenOneBindingImpl;
import com.lanratec.fiitii.databinding.ActivityHiFiFreeMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityLoginBindingImpl;
import com.lanratec.fiitii.databinding.ActivityMainBindingImpl;
import com.lanratec.fiitii.databinding.ActivityMainDeviceBindingImpl;
import com.lanratec.fiitii.databinding.ActivityManaulListBindingImpl;
import com.lanratec.fiitii.databinding.ActivityModifyNicknameBindingImpl;
import com.lanratec.fiitii.databinding.ActivityModifyPasscodeBindingImpl;
import com.lanratec.fiitii.databinding.ActivityMusicListBindingImpl;
import com.lanratec.fiitii.databinding.ActivityMyDeviceListBindingImpl;
import com.lanratec.fiitii.databinding.ActivityPdfBindingImpl;
import com.lanratec.fiitii.databinding.ActivityPersonInfoBindingImpl;
import com.lanratec.fiitii.databinding.ActivityPrivacySureBindingImpl;
import com.lanratec.fiitii.databinding.ActivityRegisterBindingImpl;
import com.lanratec.fiitii.databinding.ActivitySettingsBindingImpl;
import com.lanratec.fiitii.databinding.ActivitySingerColorBindingImpl;
import com.lanratec.fiitii.databinding.ActivitySoundEffectBindingImpl;
import com.lanratec.fiitii.databinding.ActivitySportSetControlMethodBindingImpl;
import com.lanratec.fiitii.databinding.ActivitySportSetControlSelectFuncBindingImpl;
import com.lanratec.fiitii.databinding.ActivityTimedTurnOffPlayBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestFailResultBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestSuccessBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWebBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWelcomeBindingImpl;
import com.lanratec.fiitii.databinding.ActivityWhiteNoiseListBindingImpl;
import com.lanratec.fiitii.databinding.FragmentHomeBindingImpl;
import com.lanratec.fiitii.databinding.FragmentMeBindingImpl;
import com.lanratec.fiitii.databinding.FragmentMusicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four edits kept in step: a new constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Without the lookup entry or without the case, getDataBinder returns null
 * for that layout. Without the tag entry, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 and must stay unique and positive.
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an absent key, and getDataBinder treats any value
   * not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICEGUIDE = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICEGUIDETIP = 3;

  private static final int LAYOUT_ACTIVITYADDDEVICEHELP = 4;

  private static final int LAYOUT_ACTIVITYADDDEVICELIST = 5;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYCONTROLMETHODMAIN = 7;

  private static final int LAYOUT_ACTIVITYCONTROLMETHODSELECTFUNCTION = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMEQ = 9;

  private static final int LAYOUT_ACTIVITYFIRMWAREMAIN = 10;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 11;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 12;

  private static final int LAYOUT_ACTIVITYHDCONTROLFUNCSELECT = 13;

  private static final int LAYOUT_ACTIVITYHDCONTROLMAIN = 14;

  /**
   * The value 17 sits out of declaration order because the numbers follow the alphabetical order
   * of the full layout names. In that order activity_h_f_... sorts before activity_hear_..., since
   * an underscore sorts before a lowercase letter, so the two HF layouts get 15 and 16. Only
   * uniqueness matters to the switch; declaration order has no effect.
   */
  private static final int LAYOUT_ACTIVITYHEARCOMPENONE = 17;

  private static final int LAYOUT_ACTIVITYHFCONTROLFUNCSELECT = 15;

  private static final int LAYOUT_ACTIVITYHFCONTROLMAIN = 16;

  private static final int LAYOUT_ACTIVITYHIFIFREEMAIN = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  /**
   * Kept distinct from LAYOUT_ACTIVITYMAINDEVICE even though the two resource names share a
   * prefix.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMAINDEVICE = 21;

  private static final int LAYOUT_ACTIVITYMANAULLIST = 22;

  private static final int LAYOUT_ACTIVITYMODIFYNICKNAME = 23;

  private static final int LAYOUT_ACTIVITYMODIFYPASSCODE = 24;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 25;

  private static final int LAYOUT_ACTIVITYMYDEVICELIST = 26;

  private static final int LAYOUT_ACTIVITYPDF = 27;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 28;

  private static final int LAYOUT_ACTIVITYPRIVACYSURE = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYSETTINGS = 31;

  private static final int LAYOUT_ACTIVITYSINGERCOLOR = 32;

  private static final int LAYOUT_ACTIVITYSOUNDEFFECT = 33;

  private static final int LAYOUT_ACTIVITYSPORTSETCONTROLMETHOD = 34;

  private static final int LAYOUT_ACTIVITYSPORTSETCONTROLSELECTFUNC = 35;

  private static final int LAYOUT_ACTIVITYTIMEDTURNOFFPLAY = 36;

  private static final int LAYOUT_ACTIVITYWEARINGFITTEST = 37;

  private static final int LAYOUT_ACTIVITYWEARINGFITTESTFAILRESULT = 38;

  private static final int LAYOUT_ACTIVITYWEARINGFITTESTSUCCESS = 39;

  private static final int LAYOUT_ACTIVITYWEB = 40;

  private static final int LAYOUT_ACTIVITYWELCOME = 41;

  private static final int LAYOUT_ACTIVITYWHITENOISELIST = 42;

  /**
   * The three fragment layouts are numbered after the activity layouts but are handled the same
   * way in every table.
   */
  private static final int LAYOUT_FRAGMENTHOME = 43;

  private static final int LAYOUT_FRAGMENTME = 44;

  /**
   * 45 is the highest number and also the count of layouts, which is the initial capacity given to
   * both lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTMUSIC = 45;

  /**
   * Keyed by the app's R.layout resource id and valued by the internal number above; it is sized
   * for its 45 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Filled once when the class is initialised; after that it is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_guide, LAYOUT_ACTIVITYADDDEVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_guide_tip, LAYOUT_ACTIVITYADDDEVICEGUIDETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_help, LAYOUT_ACTIVITYADDDEVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_list, LAYOUT_ACTIVITYADDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_method_main, LAYOUT_ACTIVITYCONTROLMETHODMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_method_select_function, LAYOUT_ACTIVITYCONTROLMETHODSELECTFUNCTION);
    // The resource name activity_custom_e_q pairs with LAYOUT_ACTIVITYCUSTOMEQ because constant
    // names drop the underscores. Match entries by resource name, not by the spelling of the
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_e_q, LAYOUT_ACTIVITYCUSTOMEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_main, LAYOUT_ACTIVITYFIRMWAREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_d_control_func_select, LAYOUT_ACTIVITYHDCONTROLFUNCSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_d_control_main, LAYOUT_ACTIVITYHDCONTROLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_f_control_func_select, LAYOUT_ACTIVITYHFCONTROLFUNCSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_f_control_main, LAYOUT_ACTIVITYHFCONTROLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hear_compen_one, LAYOUT_ACTIVITYHEARCOMPENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_fi_free_main, LAYOUT_ACTIVITYHIFIFREEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_device, LAYOUT_ACTIVITYMAINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manaul_list, LAYOUT_ACTIVITYMANAULLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_nickname, LAYOUT_ACTIVITYMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_passcode, LAYOUT_ACTIVITYMODIFYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device_list, LAYOUT_ACTIVITYMYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_sure, LAYOUT_ACTIVITYPRIVACYSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singer_color, LAYOUT_ACTIVITYSINGERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_effect, LAYOUT_ACTIVITYSOUNDEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_set_control_method, LAYOUT_ACTIVITYSPORTSETCONTROLMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_set_control_select_func, LAYOUT_ACTIVITYSPORTSETCONTROLSELECTFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timed_turn_off_play, LAYOUT_ACTIVITYTIMEDTURNOFFPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wearing_fit_test, LAYOUT_ACTIVITYWEARINGFITTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wearing_fit_test_fail_result, LAYOUT_ACTIVITYWEARINGFITTESTFAILRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wearing_fit_test_success, LAYOUT_ACTIVITYWEARINGFITTESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_noise_list, LAYOUT_ACTIVITYWHITENOISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    // Last entry. Every value stored in this table has a matching case in the single-view
    // getDataBinder, so its switch needs no default branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
  }

  /**
   * Builds the binding object for a single inflated root view. It returns null when layoutId is
   * not in the table, which tells the caller that this mapper does not handle that layout. It
   * throws when the layout is known but the root view's tag is missing or differs from the
   * expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. For example, R.layout.activity_pdf gives 27
    // and reaches the LAYOUT_ACTIVITYPDF case, while a resource id not put above gives 0, skips
    // the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views inflated from other layouts are not
      // required to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Fails with a RuntimeException rather than returning null, so a missing tag on a known
        // layout cannot be confused with the unknown-layout result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one literal string. Calling equals on the literal returns
      // false for a non-String tag, which then leads to the IllegalArgumentException. There is no
      // default, and none is needed because every positive value in the table has a case.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_about maps to 1. A root tagged
        // "layout/activity_about_0" yields an ActivityAboutBindingImpl, while any other tag, such
        // as "layout/activity_web_0", throws with that tag in the message.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message echoes the received tag, so a mismatch between the layout and the view's
          // tag shows up directly in the exception.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEGUIDE: {
          if ("layout/activity_add_device_guide_0".equals(tag)) {
            return new ActivityAddDeviceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEGUIDETIP: {
          if ("layout/activity_add_device_guide_tip_0".equals(tag)) {
            return new ActivityAddDeviceGuideTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_guide_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEHELP: {
          if ("layout/activity_add_device_help_0".equals(tag)) {
            return new ActivityAddDeviceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICELIST: {
          if ("layout/activity_add_device_list_0".equals(tag)) {
            return new ActivityAddDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          if ("layout/activity_change_language_0".equals(tag)) {
            return new ActivityChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLMETHODMAIN: {
          if ("layout/activity_control_method_main_0".equals(tag)) {
            return new ActivityControlMethodMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_method_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLMETHODSELECTFUNCTION: {
          if ("layout/activity_control_method_select_function_0".equals(tag)) {
            return new ActivityControlMethodSelectFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_method_select_function is invalid. Received: " + tag);
        }
        // The tag spells the resource name exactly, underscores included.
        // "layout/activity_custom_e_q_0" matches, while "layout/activity_customeq_0" would throw.
        case  LAYOUT_ACTIVITYCUSTOMEQ: {
          if ("layout/activity_custom_e_q_0".equals(tag)) {
            return new ActivityCustomEQBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_e_q is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREMAIN: {
          if ("layout/activity_firmware_main_0".equals(tag)) {
            return new ActivityFirmwareMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
          if ("layout/activity_firmware_upgrade_0".equals(tag)) {
            return new ActivityFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHDCONTROLFUNCSELECT: {
          if ("layout/activity_h_d_control_func_select_0".equals(tag)) {
            return new ActivityHDControlFuncSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_d_control_func_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHDCONTROLMAIN: {
          if ("layout/activity_h_d_control_main_0".equals(tag)) {
            return new ActivityHDControlMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_d_control_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHFCONTROLFUNCSELECT: {
          if ("layout/activity_h_f_control_func_select_0".equals(tag)) {
            return new ActivityHFControlFuncSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_f_control_func_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHFCONTROLMAIN: {
          if ("layout/activity_h_f_control_main_0".equals(tag)) {
            return new ActivityHFControlMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_f_control_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARCOMPENONE: {
          if ("layout/activity_hear_compen_one_0".equals(tag)) {
            return new ActivityHearCompenOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hear_compen_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIFIFREEMAIN: {
          if ("layout/activity_hi_fi_free_main_0".equals(tag)) {
            return new ActivityHiFiFreeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hi_fi_free_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Whole-string equals keeps this tag apart from "layout/activity_main_device_0", which
        // shares its "layout/activity_main" prefix.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINDEVICE: {
          if ("layout/activity_main_device_0".equals(tag)) {
            return new ActivityMainDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAULLIST: {
          if ("layout/activity_manaul_list_0".equals(tag)) {
            return new ActivityManaulListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manaul_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYNICKNAME: {
          if ("layout/activity_modify_nickname_0".equals(tag)) {
            return new ActivityModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSCODE: {
          if ("layout/activity_modify_passcode_0".equals(tag)) {
            return new ActivityModifyPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICELIST: {
          if ("layout/activity_my_device_list_0".equals(tag)) {
            return new ActivityMyDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSURE: {
          if ("layout/activity_privacy_sure_0".equals(tag)) {
            return new ActivityPrivacySureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGERCOLOR: {
          if ("layout/activity_singer_color_0".equals(tag)) {
            return new ActivitySingerColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singer_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDEFFECT: {
          if ("layout/activity_sound_effect_0".equals(tag)) {
            return new ActivitySoundEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSETCONTROLMETHOD: {
          if ("layout/activity_sport_set_control_method_0".equals(tag)) {
            return new ActivitySportSetControlMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_set_control_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSETCONTROLSELECTFUNC: {
          if ("layout/activity_sport_set_control_select_func_0".equals(tag)) {
            return new ActivitySportSetControlSelectFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_set_control_select_func is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEDTURNOFFPLAY: {
          if ("layout/activity_timed_turn_off_play_0".equals(tag)) {
            return new ActivityTimedTurnOffPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timed_turn_off_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEARINGFITTEST: {
          if ("layout/activity_wearing_fit_test_0".equals(tag)) {
            return new ActivityWearingFitTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wearing_fit_test is invalid. Received: " + tag);
        }
        // Three tags share the activity_wearing_fit_test prefix. Because equals compares whole
        // strings, a root tagged for one of them never builds the binding of another.
        case  LAYOUT_ACTIVITYWEARINGFITTESTFAILRESULT: {
          if ("layout/activity_wearing_fit_test_fail_result_0".equals(tag)) {
            return new ActivityWearingFitTestFailResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wearing_fit_test_fail_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEARINGFITTESTSUCCESS: {
          if ("layout/activity_wearing_fit_test_success_0".equals(tag)) {
            return new ActivityWearingFitTestSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wearing_fit_test_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHITENOISELIST: {
          if ("layout/activity_white_noise_list_0".equals(tag)) {
            return new ActivityWhiteNoiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_white_noise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // Last case. The fragment layouts use the same tag scheme as the activities: the resource
        // name with a "layout/" prefix and an "_0" suffix.
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in the table, because every positive number either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root form. It returns null for a null or empty array, and otherwise also returns null
   * after checking the first view's tag, because no branch here constructs a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty array or dereferences a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. An untagged first root of a known layout throws,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag such as "layout/activity_web_0" into
   * R.layout.activity_web. It returns 0 for a null tag or one not in the table, the same 0 that
   * stands for an unknown layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys here initialises InnerLayoutIdLookup, so its 45-entry map is built
    // only once getLayoutId is called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing the null returned for a missing key
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup; for example, 3 gives
   * "presenter". Ids outside 0 to 5 give null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new instances of two other mappers on every call, so a caller that
   * combines mappers can consult them as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the androidx data binding base-adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sikefeng.mvpvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested class it is initialised on the first use of
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 covers exactly the six ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the "_all" entry, and the other five names follow in alphabetical order with ids 1
      // to 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "presenter");
      sKeys.put(4, "viewHolder");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table used only by getLayoutId. It is kept separate from the
   * outer class so that this map is built lazily.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key must be exactly the tag string tested in the matching getDataBinder case; if one
      // side changes without the other, getLayoutId and getDataBinder disagree about the same
      // layout. The values are R.layout ids, the same ids that key INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", com.lanratec.fiitii.R.layout.activity_about);
      sKeys.put("layout/activity_add_device_guide_0", com.lanratec.fiitii.R.layout.activity_add_device_guide);
      sKeys.put("layout/activity_add_device_guide_tip_0", com.lanratec.fiitii.R.layout.activity_add_device_guide_tip);
      sKeys.put("layout/activity_add_device_help_0", com.lanratec.fiitii.R.layout.activity_add_device_help);
      sKeys.put("layout/activity_add_device_list_0", com.lanratec.fiitii.R.layout.activity_add_device_list);
      sKeys.put("layout/activity_change_language_0", com.lanratec.fiitii.R.layout.activity_change_language);
      sKeys.put("layout/activity_control_method_main_0", com.lanratec.fiitii.R.layout.activity_control_method_main);
      sKeys.put("layout/activity_control_method_select_function_0", com.lanratec.fiitii.R.layout.activity_control_method_select_function);
      sKeys.put("layout/activity_custom_e_q_0", com.lanratec.fiitii.R.layout.activity_custom_e_q);
      sKeys.put("layout/activity_firmware_main_0", com.lanratec.fiitii.R.layout.activity_firmware_main);
      sKeys.put("layout/activity_firmware_upgrade_0", com.lanratec.fiitii.R.layout.activity_firmware_upgrade);
      sKeys.put("layout/activity_forget_pwd_0", com.lanratec.fiitii.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_h_d_control_func_select_0", com.lanratec.fiitii.R.layout.activity_h_d_control_func_select);
      sKeys.put("layout/activity_h_d_control_main_0", com.lanratec.fiitii.R.layout.activity_h_d_control_main);
      sKeys.put("layout/activity_h_f_control_func_select_0", com.lanratec.fiitii.R.layout.activity_h_f_control_func_select);
      sKeys.put("layout/activity_h_f_control_main_0", com.lanratec.fiitii.R.layout.activity_h_f_control_main);
      sKeys.put("layout/activity_hear_compen_one_0", com.lanratec.fiitii.R.layout.activity_hear_compen_one);
      sKeys.put("layout/activity_hi_fi_free_main_0", com.lanratec.fiitii.R.layout.activity_hi_fi_free_main);
      sKeys.put("layout/activity_login_0", com.lanratec.fiitii.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lanratec.fiitii.R.layout.activity_main);
      sKeys.put("layout/activity_main_device_0", com.lanratec.fiitii.R.layout.activity_main_device);
      sKeys.put("layout/activity_manaul_list_0", com.lanratec.fiitii.R.layout.activity_manaul_list);
      sKeys.put("layout/activity_modify_nickname_0", com.lanratec.fiitii.R.layout.activity_modify_nickname);
      sKeys.put("layout/activity_modify_passcode_0", com.lanratec.fiitii.R.layout.activity_modify_passcode);
      sKeys.put("layout/activity_music_list_0", com.lanratec.fiitii.R.layout.activity_music_list);
      sKeys.put("layout/activity_my_device_list_0", com.lanratec.fiitii.R.layout.activity_my_device_list);
      sKeys.put("layout/activity_pdf_0", com.lanratec.fiitii.R.layout.activity_pdf);
      sKeys.put("layout/activity_person_info_0", com.lanratec.fiitii.R.layout.activity_person_info);
      sKeys.put("layout/activity_privacy_sure_0", com.lanratec.fiitii.R.layout.activity_privacy_sure);
      sKeys.put("layout/activity_register_0", com.lanratec.fiitii.R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", com.lanratec.fiitii.R.layout.activity_settings);
      sKeys.put("layout/activity_singer_color_0", com.lanratec.fiitii.R.layout.activity_singer_color);
      sKeys.put("layout/activity_sound_effect_0", com.lanratec.fiitii.R.layout.activity_sound_effect);
      sKeys.put("layout/activity_sport_set_control_method_0", com.lanratec.fiitii.R.layout.activity_sport_set_control_method);
      sKeys.put("layout/activity_sport_set_control_select_func_0", com.lanratec.fiitii.R.layout.activity_sport_set_control_select_func);
      sKeys.put("layout/activity_timed_turn_off_play_0", com.lanratec.fiitii.R.layout.activity_timed_turn_off_play);
      sKeys.put("layout/activity_wearing_fit_test_0", com.lanratec.fiitii.R.layout.activity_wearing_fit_test);
      sKeys.put("layout/activity_wearing_fit_test_fail_result_0", com.lanratec.fiitii.R.layout.activity_wearing_fit_test_fail_result);
      sKeys.put("layout/activity_wearing_fit_test_success_0", com.lanratec.fiitii.R.layout.activity_wearing_fit_test_success);
      sKeys.put("layout/activity_web_0", com.lanratec.fiitii.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.lanratec.fiitii.R.layout.activity_welcome);
      sKeys.put("layout/activity_white_noise_list_0", com.lanratec.fiitii.R.layout.activity_white_noise_list);
      sKeys.put("layout/fragment_home_0", com.lanratec.fiitii.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.lanratec.fiitii.R.layout.fragment_me);
      // Last of the 45 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_music_0", com.lanratec.fiitii.R.layout.fragment_music);
    }
  }
}
