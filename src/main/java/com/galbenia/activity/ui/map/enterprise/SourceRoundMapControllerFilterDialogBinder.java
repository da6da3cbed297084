/*
 * Builds a bottom sheet with four single-choice label groups that edit the controller's
 * AroundFiltrate in place as the user taps. The taps change the shared object directly, so confirm
 * only passes that same object to applyFilter and closes the sheet. Cancel copies default values
 * back into it and closes without applying. Preselection is rebuilt from the saved names each time
 * onBind runs, so reopening the sheet shows the last choices.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.AroundFiltrate;
import com.galbenia.activity.widget.labelview.StackLabel;
import com.google.android.material.button.MaterialButton;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the filter bottom sheet for the round map; edits change the controller's around filter
 * directly.
 */
class SourceRoundMapControllerFilterDialogBinder extends OnBindView<BottomDialog> {
    /**
     * The owner of the filter object. Every read and write goes through getAroundFiltrate at that
     * moment instead of a cached reference, so each listener acts on whatever object the
     * controller holds when the tap happens.
     */
    private final SourceRoundMapController controller;

    /**
     * The layoutId goes to OnBindView. The layout must contain iv_cancel, the four label ids and
     * btn_confirm, because the findViewById results below are used without null checks.
     */
    public SourceRoundMapControllerFilterDialogBinder(final SourceRoundMapController controller, int layoutId) {
        super(layoutId);
        this.controller = controller;
    }

    @Override
    public void onBind(BottomDialog dialog, View v) {
        // Cancel copies each field from a fresh AroundFiltrate, restoring defaults without
        // replacing the object the controller holds. A field added to AroundFiltrate must also be
        // reset here.
        v.findViewById(R.id.iv_cancel).setOnClickListener(v1 -> {
            // Used only as a source of default values and dropped after the copy.
            AroundFiltrate aroundFiltrate = new AroundFiltrate();
            SourceRoundMapController.getAroundFiltrate(controller).setCompany(aroundFiltrate.getCompany());
            SourceRoundMapController.getAroundFiltrate(controller).setCompanyName(aroundFiltrate.getCompanyName());
            SourceRoundMapController.getAroundFiltrate(controller).setViolation(aroundFiltrate.getViolation());
            SourceRoundMapController.getAroundFiltrate(controller).setViolationName(aroundFiltrate.getViolationName());
            SourceRoundMapController.getAroundFiltrate(controller).setOnline(aroundFiltrate.getOnline());
            SourceRoundMapController.getAroundFiltrate(controller).setOnlineName(aroundFiltrate.getOnlineName());
            SourceRoundMapController.getAroundFiltrate(controller).setExplained(aroundFiltrate.getExplained());
            SourceRoundMapController.getAroundFiltrate(controller).setExplainedName(aroundFiltrate.getExplainedName());
            // The defaults are stored, but applyFilter is not called, so the map keeps its current
            // filtering until a later confirm.
            dialog.dismiss();
        });

        // The variable names do not match the ids or fields. labelStatistic drives company,
        // labelOverproof drives violation, labelExplained drives online, and labelPollutant drives
        // explained.
        StackLabel enterpriseLabel = v.findViewById(R.id.labelStatistic);
        StackLabel onOffLabel = v.findViewById(R.id.labelOverproof);
        StackLabel onlineTypeLabel = v.findViewById(R.id.labelExplained);
        StackLabel onlineLevelLabel = v.findViewById(R.id.labelPollutant);
        MaterialButton btnConfirm = v.findViewById(R.id.btn_confirm);

        // Label order fixes the stored values: the last three groups save the raw index, and the
        // first maps its index through the table below.
        List<String> enterpriseList = new ArrayList<>();
        // Every group starts with the same string resource. So index 0 is a shared first choice,
        // and picking it stores 0 in each group.
        enterpriseList.add(controller.getString(2131952546));
        enterpriseList.add(controller.getString(2131953558));
        enterpriseList.add(controller.getString(2131954445));
        enterpriseList.add(controller.getString(2131955069));
        enterpriseList.add(controller.getString(2131952896));

        List<String> onOffList = new ArrayList<>();
        onOffList.add(controller.getString(2131952546));
        onOffList.add(controller.getString(2131952894));
        onOffList.add(controller.getString(2131953749));

        List<String> onlineTypeList = new ArrayList<>();
        onlineTypeList.add(controller.getString(2131952546));
        onlineTypeList.add(controller.getString(2131952738));
        onlineTypeList.add(controller.getString(2131952529));

        List<String> onlineLevelList = new ArrayList<>();
        onlineLevelList.add(controller.getString(2131952546));
        onlineLevelList.add(controller.getString(2131952737));
        onlineLevelList.add(controller.getString(2131952736));

        enterpriseLabel.setLabels(enterpriseList);
        onOffLabel.setLabels(onOffList);
        onlineTypeLabel.setLabels(onlineTypeList);
        onlineLevelLabel.setLabels(onlineLevelList);

        // Preselection is by saved label text, so the stored names must equal one of these
        // strings.
        List<String> selectedList1 = new ArrayList<>();
        // Each group gets a one-element list that holds the name currently saved for its field.
        selectedList1.add(SourceRoundMapController.getAroundFiltrate(controller).getCompanyName());

        List<String> selectedList2 = new ArrayList<>();
        selectedList2.add(SourceRoundMapController.getAroundFiltrate(controller).getViolationName());

        List<String> selectedList3 = new ArrayList<>();
        selectedList3.add(SourceRoundMapController.getAroundFiltrate(controller).getOnlineName());

        List<String> selectedList4 = new ArrayList<>();
        selectedList4.add(SourceRoundMapController.getAroundFiltrate(controller).getExplainedName());

        enterpriseLabel.setSelectMode(true, selectedList1);
        onOffLabel.setSelectMode(true, selectedList2);
        onlineTypeLabel.setSelectMode(true, selectedList3);
        onlineLevelLabel.setSelectMode(true, selectedList4);

        // Company positions 0 to 4 map to codes 0, 1024, 1, 32 and 128; an index past 4 keeps the
        // old code but replaces the name.
        enterpriseLabel.setOnLabelClickListener((index, view, data) -> {
            // For example, tapping the fourth label (index 3) stores company 32 and that label's
            // text as the company name.
            if (index == 0) {
                SourceRoundMapController.getAroundFiltrate(controller).setCompany(0);
            } else if (index == 1) {
                SourceRoundMapController.getAroundFiltrate(controller).setCompany(1024);
            } else if (index == 2) {
                SourceRoundMapController.getAroundFiltrate(controller).setCompany(1);
            } else if (index == 3) {
                SourceRoundMapController.getAroundFiltrate(controller).setCompany(32);
            } else if (index == 4) {
                SourceRoundMapController.getAroundFiltrate(controller).setCompany(128);
            }
            // The name is written on every tap, including for indexes that match no branch above.
            SourceRoundMapController.getAroundFiltrate(controller).setCompanyName(data);
        });

        onOffLabel.setOnLabelClickListener((index, view, data) -> {
            // For example, tapping the third label stores violation 2 together with that label's
            // text.
            SourceRoundMapController.getAroundFiltrate(controller).setViolation(index);
            SourceRoundMapController.getAroundFiltrate(controller).setViolationName(data);
        });

        onlineTypeLabel.setOnLabelClickListener((index, view, data) -> {
            // The index stored here is the label's position in onlineTypeList, so 0, 1 or 2.
            SourceRoundMapController.getAroundFiltrate(controller).setOnline(index);
            SourceRoundMapController.getAroundFiltrate(controller).setOnlineName(data);
        });

        onlineLevelLabel.setOnLabelClickListener((index, view, data) -> {
            // The index stored here is the label's position in onlineLevelList, so 0, 1 or 2.
            SourceRoundMapController.getAroundFiltrate(controller).setExplained(index);
            SourceRoundMapController.getAroundFiltrate(controller).setExplainedName(data);
        });

        // The filter object is passed in explicitly and applied before the sheet closes.
        btnConfirm.setOnClickListener(v1 -> {
            // This is the same object the label listeners mutated, so the confirmed filter is
            // whatever the last taps left in it.
            SourceRoundMapController.applyFilter(controller, SourceRoundMapController.getAroundFiltrate(controller));
            dialog.dismiss();
        });
    }
}
