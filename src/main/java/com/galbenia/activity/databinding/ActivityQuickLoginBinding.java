/*
 * Binds a RelativeLayout root to seventeen required children: a button, a checkbox, three edit
 * texts, eleven text views and a title bar held as a nested IpeCommonTitlebarLayoutBinding. Both
 * inflate overloads produce a detached root, optionally attach it, then call bind. bind walks the
 * children in a fixed order, assigning each id before its lookup. On the first null it breaks out
 * to throw a NullPointerException carrying that id's resource name. The resulting instance only
 * holds final references and does not listen to or change the views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextPsd;

  @NonNull
  public final EditText editTextYzm;

  @NonNull
  public final TextView textViewForget;

  @NonNull
  public final TextView textViewImmediateRegistration;

  @NonNull
  public final TextView textViewLogin;

  /**
   * Holds the nested binding built from the title child, not the child view.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvPW;

  @NonNull
  public final TextView tvPlatformLoginAgreement;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvRequisitionSubscriber;

  @NonNull
  public final TextView tvRequisitionSubscriberInfo;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeHome;

  /**
   * Arguments are taken in the same order as the fields are declared and as bind looks them up,
   * with the nested title binding tenth after rootView.
   */
  public ActivityQuickLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull EditText editTextPhone, @NonNull EditText editTextPsd,
      @NonNull EditText editTextYzm, @NonNull TextView textViewForget,
      @NonNull TextView textViewImmediateRegistration, @NonNull TextView textViewLogin,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvPW,
      @NonNull TextView tvPlatformLoginAgreement, @NonNull TextView tvRegisterAgreement,
      @NonNull TextView tvRequisitionSubscriber, @NonNull TextView tvRequisitionSubscriberInfo,
      @NonNull TextView tvSendSms, @NonNull TextView tvWelcome, @NonNull TextView tvWelcomeHome) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.editTextPhone = editTextPhone;
    this.editTextPsd = editTextPsd;
    this.editTextYzm = editTextYzm;
    this.textViewForget = textViewForget;
    this.textViewImmediateRegistration = textViewImmediateRegistration;
    this.textViewLogin = textViewLogin;
    this.title = title;
    this.tvPW = tvPW;
    this.tvPlatformLoginAgreement = tvPlatformLoginAgreement;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvRequisitionSubscriber = tvRequisitionSubscriber;
    this.tvRequisitionSubscriberInfo = tvRequisitionSubscriberInfo;
    this.tvSendSms = tvSendSms;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeHome = tvWelcomeHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is returned on its own, with no container to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the root itself; attaching is done
    // separately, so bind always receives that root.
    View root = inflater.inflate(2131493001, parent, false);
    // True requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared and the first missing view wins, so a
      // layout lacking both the checkbox and tvSendSms is reported as missing only the checkbox,
      // id 2131296709.
      id = 2131296595;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296709;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131297007;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = 2131297015;
      EditText editTextPsd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPsd == null) {
        break missingId;
      }

      id = 2131297022;
      EditText editTextYzm = ViewBindings.findChildViewById(rootView, id);
      if (editTextYzm == null) {
        break missingId;
      }

      id = 2131297297;
      TextView textViewForget = ViewBindings.findChildViewById(rootView, id);
      if (textViewForget == null) {
        break missingId;
      }

      id = 2131297361;
      TextView textViewImmediateRegistration = ViewBindings.findChildViewById(rootView, id);
      if (textViewImmediateRegistration == null) {
        break missingId;
      }

      id = 2131297459;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      // The title id comes from the imported R class rather than a literal, but it is assigned to
      // id the same way, so a missing title is named correctly.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the title child is confirmed non-null.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299376;
      TextView tvPW = ViewBindings.findChildViewById(rootView, id);
      if (tvPW == null) {
        break missingId;
      }

      id = 2131299491;
      TextView tvPlatformLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformLoginAgreement == null) {
        break missingId;
      }

      id = 2131299638;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      id = 2131299730;
      TextView tvRequisitionSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitionSubscriber == null) {
        break missingId;
      }

      // These ids are consecutive integers with the ones around them, but each view is still
      // looked up and checked separately.
      id = 2131299731;
      TextView tvRequisitionSubscriberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitionSubscriberInfo == null) {
        break missingId;
      }

      id = 2131299732;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = 2131299733;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = 2131299799;
      TextView tvWelcomeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeHome == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all seventeen lookups succeed, so a missing
      // child is always reported before a wrong root type.
      return new ActivityQuickLoginBinding((RelativeLayout) rootView, button, checkBox, editTextPhone,
          editTextPsd, editTextYzm, textViewForget, textViewImmediateRegistration, textViewLogin,
          binding_title, tvPW, tvPlatformLoginAgreement, tvRegisterAgreement,
          tvRequisitionSubscriber, tvRequisitionSubscriberInfo, tvSendSms, tvWelcome, tvWelcomeHome);
    }
    // Reached only by break; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
