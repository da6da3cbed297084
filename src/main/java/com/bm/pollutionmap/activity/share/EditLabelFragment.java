/*
 * Lets the user tag a share with either a meijing label (one or both of two check boxes) or a set
 * of wuran labels, where each of four buttons carries its own level from 1 to 3. The result goes
 * to an OnLabelListener. Pressing a wuran button makes it the selectedButton; checking a level in
 * rgLevel then stores a LabelItem for that button's tag in selectedLabels and shows the matching
 * icon on the button. On confirm, checkAndSubmit copies the chosen labels into labelInfo, which is
 * passed to onSubmit. setLabelInfo preloads an existing LabelInfo and must run after the view
 * exists, since it drives the injected widgets.
 */
package com.bm.pollutionmap.activity.share;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.util.Handler_Inject;
import com.bm.pollutionmap.bean.LabelInfo;
import com.bm.pollutionmap.util.ToastUtil;
import com.galbenia.activity.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 添加污染标签的对话框
 */
public class EditLabelFragment extends DialogFragment {

    /**
     * The close and confirm buttons are routed to onClick(View) by the injection binder, not by
     * setOnClickListener.
     */
    @InjectView(value = R.id.btn_close, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
    private ImageButton closeBtn;
    @InjectView(R.id.share_label_radiogroup)
    private RadioGroup rgLabelType;

    @InjectView(R.id.share_label_layout_meijing)
    private LinearLayout layoutMeijing;
    @InjectView(R.id.btn_lantian)
    private CheckBox btnLantian;
    @InjectView(R.id.btn_bishui)
    private CheckBox btnBishui;

    @InjectView(R.id.share_label_layout_wuran)
    private LinearLayout layoutWuran;
    @InjectView(R.id.btn_maoyan)
    private Button btnMaoyan;

    @InjectView(R.id.btn_feishui)
    private Button btnFeishui;

    @InjectView(R.id.btn_laji)
    private Button btnLaji;

    @InjectView(R.id.btn_qiwei)
    private Button btnQiwei;
    @InjectView(R.id.share_label_level)
    private RadioGroup rgLevel;

    @InjectView(value = R.id.btn_confirm, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
    private Button btnConfirm;

    /**
     * Filled by checkAndSubmit and handed to the listener; setLabelInfo swaps in the caller's
     * object, so a later submit mutates that same instance.
     */
    private LabelInfo labelInfo;

    /**
     * The wuran button whose level rgLevel currently edits; at most one is highlighted at a time,
     * and while it is null level changes are ignored.
     */
    private Button selectedButton;
    /**
     * Level choices per wuran button, keyed by the button's tag text; entries stay when another
     * button is picked, so several pollution labels can be submitted together.
     */
    private Map<String, LabelInfo.LabelItem> selectedLabels;

    private OnLabelListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogBottom);

        // Created here, before onCreateView, because the listeners and setLabelInfo read and write
        // them.
        selectedLabels = new HashMap<>();
        labelInfo = new LabelInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_share_editable_label, container);
        // Injection fills the annotated fields and binds onClick; it has to run before the
        // listeners below are attached, as the fields are null until then.
        Handler_Inject.injectFragment(this, view);

        rgLabelType.setOnCheckedChangeListener(typeCheckListener);
        rgLevel.setOnCheckedChangeListener(levelCheckListener);

        // The tags become the names stored in LabelItem and the keys of selectedLabels, so they
        // must match the strings setLabelInfo compares against.
        btnLaji.setTag("垃圾");
        btnFeishui.setTag("废水");
        btnQiwei.setTag("气味");
        btnMaoyan.setTag("冒烟");

        btnMaoyan.setOnClickListener(labelButtonClickListener);
        btnFeishui.setOnClickListener(labelButtonClickListener);
        btnQiwei.setOnClickListener(labelButtonClickListener);
        btnLaji.setOnClickListener(labelButtonClickListener);

        btnLantian.setTag("蓝天");
        btnBishui.setTag("碧水");

        return view;
    }

    /**
     * Maps a level radio id to 1, 2 or 3; any other id, including the -1 reported after
     * clearCheck, yields -1.
     */
    private int levelFromId(int rgId) {
        int level = -1;
        switch (rgId) {
            case R.id.btn_level_ok:
                level = 1;
                break;
            case R.id.btn_level_normal:
                level = 2;
                break;
            case R.id.btn_level_bad:
                level = 3;
                break;
        }
        return level;
    }

    /**
     * Same mapping to the level icon; an unknown id yields 0, which removes the left drawable when
     * passed to setCompoundDrawablesWithIntrinsicBounds.
     */
    private int levelDrawableFromId(int rgId) {
        int resId = 0;
        switch (rgId) {
            case R.id.btn_level_ok:
                resId = R.drawable.icon_share_level_ok;
                break;
            case R.id.btn_level_normal:
                resId = R.drawable.icon_share_level_normal;
                break;
            case R.id.btn_level_bad:
                resId = R.drawable.icon_share_level_bad;
                break;
        }
        return resId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * Close dismisses before notifying onCancel; confirm dismisses only when checkAndSubmit
     * accepts the selection, otherwise the dialog stays open after the toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                if (listener != null) listener.onCancel();
                break;
            case R.id.btn_confirm:
                if (checkAndSubmit()) {
                    if (listener != null) {
                        listener.onSubmit(labelInfo);
                    }
                    dismiss();
                }
                break;
        }
    }

    private View.OnClickListener labelButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves the highlight to the pressed button, then either restores its stored level or
            // clears rgLevel so a new level must be chosen.
            if (selectedButton != null) selectedButton.setSelected(false);
            selectedButton = (Button) v;
            v.setSelected(true);
            rgLevel.setVisibility(View.VISIBLE);

            if (selectedLabels.containsKey(v.getTag())) {
                LabelInfo.LabelItem item = selectedLabels.get(v.getTag());
                // applyLevel checks the stored radio, which re-enters levelCheckListener and
                // writes the same level back into the map.
                applyLevel(item);
            } else {
                // clearCheck reports id -1, which levelCheckListener ignores, so no entry exists
                // for this button until a level is actually picked.
                rgLevel.clearCheck();
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener typeCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.share_label_rb_meijing:
                    layoutWuran.setVisibility(View.GONE);
                    layoutMeijing.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    //如果没有选中，那么默认点击第一个
                    if (!btnBishui.isChecked()) {
                        // Makes sure at least one meijing check box is on when switching to this
                        // type.
                        btnLantian.setChecked(true);
                    }
                    break;

                case R.id.share_label_rb_wuran:
                    layoutWuran.setVisibility(View.VISIBLE);
                    layoutMeijing.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener levelCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // With no wuran button chosen there is nothing to attach a level to; setLabelInfo
            // relies on this when it clears rgLevel after resetting selectedButton.
            if (selectedButton == null) return;

            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            // Ignores ids that are not a checked radio in this group, such as the -1 from
            // clearCheck.
            if (rb == null || !rb.isChecked()) {
                return;
            }

            final int level = levelFromId(checkedId);
            if (level < 0) return;

            String name = (String) selectedButton.getTag();

            LabelInfo.LabelItem item = selectedLabels.get(name);
            // A new item starts at level 2 but is overwritten on the next line; e.g. checking the
            // bad radio while the button tagged 冒烟 is selected stores level 3 under that key.
            if (item == null) item = new LabelInfo.LabelItem(name, 2);
            item.level = level;
            selectedLabels.put(name, item);

            //显示程度图标
            int resId = levelDrawableFromId(checkedId);
            selectedButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    };


    /**
     * 检查选择并填充标签信息
     *
     * @return 选择是否完整
     */
    private boolean checkAndSubmit() {
        // -1 when no type is checked; then neither case matches and true is returned with
        // labelInfo left as it was.
        final int typeId = rgLabelType.getCheckedRadioButtonId();

        //1.检查类型
        switch (typeId) {
            case R.id.share_label_rb_meijing:
                if (!btnLantian.isChecked() && !btnBishui.isChecked()) {
                    //没有选中
                    ToastUtil.show(getActivity(), "请选择一个美景类型");
                    return false;
                }

                //美景类型
                labelInfo.type = "美景";
                // Meijing labels carry level 0 and replace whatever labels were there before.
                labelInfo.labels.clear();
                if (btnLantian.isChecked()) {
                    labelInfo.labels.add(new LabelInfo.LabelItem("蓝天", 0));
                }
                if (btnBishui.isChecked()) {
                    labelInfo.labels.add(new LabelInfo.LabelItem("碧水", 0));
                }

                break;

            case R.id.share_label_rb_wuran:
                //判断是否选择了相应的种类
                if (!btnMaoyan.isSelected() && !btnFeishui.isSelected() && !btnQiwei.isSelected() && !btnLaji.isSelected()) {
                    //没有选中
                    ToastUtil.show(getActivity(), "请选择一个污染类型");
                    return false;
                }

                // Besides a stored level for some button, rgLevel itself must still show a checked
                // radio; an id of -1 (cleared) or 0 both count as missing.
                int levelId = rgLevel.getCheckedRadioButtonId();
                if (selectedLabels.isEmpty() || levelId == 0 || levelId == -1) {
                    //没有选中
                    ToastUtil.show(getActivity(), "请选择一个污染程度");
                    return false;
                }

                //污染类型
                labelInfo.type = "污染";
                labelInfo.labels.clear();

                // Every button that was given a level is submitted, not only the highlighted one;
                // the order follows HashMap iteration and is not fixed.
                for (LabelInfo.LabelItem item : selectedLabels.values()) {
                    labelInfo.labels.add(item);
                }
                break;
        }

        return true;
    }

    public void setLabelInfo(LabelInfo info) {
        labelInfo = info;

        if ("美景".equals(info.type)) {
            // check fires typeCheckListener, which may turn lantian on by default; unchecking it
            // next lets the loop set the check boxes from info.labels alone.
            rgLabelType.check(R.id.share_label_rb_meijing);
            btnLantian.setChecked(false);
            for (LabelInfo.LabelItem item : info.labels) {
                if ("蓝天".equals(item.name)) {
                    btnLantian.setChecked(true);
                } else if ("碧水".equals(item.name)) {
                    btnBishui.setChecked(true);
                }
            }
        } else if ("污染".equals(info.type)) {
            rgLabelType.check(R.id.share_label_rb_wuran);

            Iterator<LabelInfo.LabelItem> iterator = info.labels.iterator();
            while (iterator.hasNext()) {
                LabelInfo.LabelItem item = iterator.next();

                if ("废水".equals(item.name)) {
                    // Each known name selects its button so applyLevel can check the level radio
                    // and set that button's icon; that check also records the item through
                    // levelCheckListener before it is put explicitly.
                    selectedButton = btnFeishui;
                } else if ("垃圾".equals(item.name)) {
                    selectedButton = btnLaji;
                } else if ("冒烟".equals(item.name)) {
                    selectedButton = btnMaoyan;
                } else if ("气味".equals(item.name)) {
                    selectedButton = btnQiwei;
                }

                applyLevel(item);
                selectedLabels.put(item.name, item);

            }

            // Resetting selectedButton first makes the clearCheck below a no-op for
            // levelCheckListener, and hiding rgLevel leaves no button in edit until one is
            // pressed.
            selectedButton = null;
            rgLevel.clearCheck();
            rgLevel.setVisibility(View.GONE);

        } else {
            // Any other type clears the type selection; the -1 this reports matches no case in
            // typeCheckListener, so the layouts stay as they are.
            rgLabelType.clearCheck();
        }
    }

    /**
     * Shows rgLevel, checks the radio for item.level and puts the matching icon on selectedButton,
     * which must be non-null; a level outside 1 to 3 checks nothing and clears the icon.
     */
    private void applyLevel(LabelInfo.LabelItem item) {
        rgLevel.setVisibility(View.VISIBLE);
        int resId = 0;
        switch (item.level) {
            case 1:
                rgLevel.check(R.id.btn_level_ok);
                resId = R.drawable.icon_share_level_ok;
                break;
            case 2:
                rgLevel.check(R.id.btn_level_normal);
                resId = R.drawable.icon_share_level_normal;
                break;
            case 3:
                rgLevel.check(R.id.btn_level_bad);
                resId = R.drawable.icon_share_level_bad;
                break;
        }

        selectedButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setListener(OnLabelListener listener) {
        this.listener = listener;
    }

    /**
     * onSubmit receives the filled labelInfo just before dismissal; onCancel follows a dismissal
     * by the close button.
     */
    public interface OnLabelListener {
        void onSubmit(LabelInfo info);
        void onCancel();
    }
}
