/*
 * Fills the filter bottom sheet each time it is bound. It shows or hides the region line, picks
 * icons and pollutant labels by the controller's source type, and fills four label groups,
 * preselecting each from the names stored in the controller's online filter object. Every label
 * click writes an index or code, plus the label text, into that object at once. Only the cancel
 * icon, which calls resetFilter, and the confirm button, which calls applyFilter, act on those
 * edits, and each then dismisses the dialog. All controller state goes through static accessors on
 * SourceOnlineMapController.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.widget.labelview.StackLabel;
import com.google.android.material.button.MaterialButton;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the filter bottom sheet for the online source map; edits go straight into the controller's
 * online filter object and are applied only on confirm.
 */
class SourceOnlineMapControllerFilterDialogBinder extends OnBindView<BottomDialog> {
    private final SourceOnlineMapController controller;

    /**
     * layoutId is handed to OnBindView. Every id looked up in onBind must exist in that layout, or
     * findViewById returns null and the first call on that view throws.
     */
    public SourceOnlineMapControllerFilterDialogBinder(final SourceOnlineMapController controller, int layoutId) {
        super(layoutId);
        this.controller = controller;
    }

    @Override
    public void onBind(BottomDialog dialog, View v) {
        // Closing with the cancel icon resets the filter instead of keeping half-made choices.
        v.findViewById(R.id.iv_cancel).setOnClickListener(v1 -> {
            // The reset runs before dismiss. No handler other than this one and confirm is set
            // here, so closing the sheet any other way leaves the edited filter object neither
            // reset nor applied.
            SourceOnlineMapController.resetFilter(controller);
            dialog.dismiss();
        });

        StackLabel statisticLabel = v.findViewById(R.id.labelStatistic);
        StackLabel overproofLabel = v.findViewById(R.id.labelOverproof);
        StackLabel explainedLabel = v.findViewById(R.id.labelExplained);
        StackLabel pollutantLabel = v.findViewById(R.id.labelPollutant);
        MaterialButton btnConfirm = v.findViewById(R.id.btn_confirm);
        TextView txtTitle1 = v.findViewById(R.id.txtTitle1);
        TextView txtTitle2 = v.findViewById(R.id.txtTitle2);
        TextView txtTitle3 = v.findViewById(R.id.txtTitle3);
        TextView txtTitle4 = v.findViewById(R.id.txtTitle4);
        TextView txtTitle5 = v.findViewById(R.id.txtTitle5);
        TextView txtTitle6 = v.findViewById(R.id.txtTitle6);
        TextView txtMn = v.findViewById(R.id.txt_mn);

        // The language is read once per bind. The name shown follows the language in effect when
        // the sheet was bound.
        boolean isEn = App.getInstance().isEnglishLanguage();
        // In English the region name is passed through localizeName; otherwise it is shown as
        // stored.
        String mn = isEn ? UIUtils.localizeName(SourceOnlineMapController.getRegionName(controller)) : SourceOnlineMapController.getRegionName(controller);
        // The region line is hidden in search mode, since results are not bound to one region.
        if (!SourceOnlineMapController.isSearchMode(controller)) {
            txtMn.setVisibility(View.VISIBLE);
            // Square brackets are stripped from the region codes, so a value like "[110000]" shows
            // as "110000" after the name.
            txtMn.setText(String.format("%s%s", mn, SourceOnlineMapController.getRegionCodes(controller).replaceAll("\\[|\\]", "")));
        } else {
            txtMn.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so the view keeps no region text from an
            // earlier bind.
            txtMn.setText("");
        }

        // Source type "0" picks the first icon set and pollutant list; any other value, including
        // unknown ones, takes the second set.
        boolean gas = SourceOnlineMapController.getSourceType(controller).equals("0");
        if (gas) {
            // A zero in any slot of setCompoundDrawablesWithIntrinsicBounds means no drawable
            // there. Each title therefore gets a single icon above its text, and the two branches
            // differ only in which drawable ids they use.
            txtTitle1.setCompoundDrawablesWithIntrinsicBounds(0, 2131231757, 0, 0);
            txtTitle2.setCompoundDrawablesWithIntrinsicBounds(0, 2131231758, 0, 0);
            txtTitle3.setCompoundDrawablesWithIntrinsicBounds(0, 2131231761, 0, 0);
            txtTitle4.setCompoundDrawablesWithIntrinsicBounds(0, 2131231762, 0, 0);
            txtTitle5.setCompoundDrawablesWithIntrinsicBounds(0, 2131231759, 0, 0);
            txtTitle6.setCompoundDrawablesWithIntrinsicBounds(0, 2131231760, 0, 0);
        } else {
            txtTitle1.setCompoundDrawablesWithIntrinsicBounds(0, 2131231766, 0, 0);
            txtTitle2.setCompoundDrawablesWithIntrinsicBounds(0, 2131231767, 0, 0);
            txtTitle3.setCompoundDrawablesWithIntrinsicBounds(0, 2131231770, 0, 0);
            txtTitle4.setCompoundDrawablesWithIntrinsicBounds(0, 2131231771, 0, 0);
            txtTitle5.setCompoundDrawablesWithIntrinsicBounds(0, 2131231768, 0, 0);
            txtTitle6.setCompoundDrawablesWithIntrinsicBounds(0, 2131231769, 0, 0);
        }

        // Label order matters: the click listeners below store the clicked index directly, so
        // reordering these lists changes the stored filter values.
        List<String> statisticsList = new ArrayList<>();
        // Strings are fetched by raw resource id. The statistics and overproof groups use the same
        // string id for their first label, so both groups can hold the same saved name.
        statisticsList.add(controller.getString(2131952506));
        statisticsList.add(controller.getString(2131952738));
        statisticsList.add(controller.getString(2131952529));
        List<String> overproofList = new ArrayList<>();
        overproofList.add(controller.getString(2131952506));
        overproofList.add(controller.getString(2131952740));
        overproofList.add(controller.getString(2131952739));
        List<String> explainedList = new ArrayList<>();
        explainedList.add(controller.getString(2131952546));
        explainedList.add(controller.getString(2131952737));
        explainedList.add(controller.getString(2131952736));
        List<String> pollutantList = new ArrayList<>();
        // Both branches give four pollutant labels, matching the four index cases in the pollutant
        // listener.
        if (gas) {
            pollutantList.add(controller.getString(2131952512));
            pollutantList.add(controller.getString(2131952536));
            pollutantList.add(controller.getString(2131952538));
            pollutantList.add(controller.getString(2131952539));
        } else {
            pollutantList.add(controller.getString(2131952512));
            pollutantList.add(controller.getString(2131952535));
            pollutantList.add(controller.getString(2131952534));
            pollutantList.add(controller.getString(2131952537));
        }

        // The labels are set before setSelectMode below, so the saved names are compared against
        // these lists.
        statisticLabel.setLabels(statisticsList);
        overproofLabel.setLabels(overproofList);
        explainedLabel.setLabels(explainedList);
        pollutantLabel.setLabels(pollutantList);

        // Preselection matches by the saved display name, so a name not among the current labels
        // leaves that group with nothing selected.
        List<String> selectedList1 = new ArrayList<>();
        // Each group gets a one-element list, so at most one label per group is preselected on
        // opening.
        selectedList1.add(SourceOnlineMapController.getOnlineFiltrate(controller).getDataName());

        List<String> selectedList2 = new ArrayList<>();
        selectedList2.add(SourceOnlineMapController.getOnlineFiltrate(controller).getOverproofName());

        List<String> selectedList3 = new ArrayList<>();
        selectedList3.add(SourceOnlineMapController.getOnlineFiltrate(controller).getExplainedName());

        List<String> selectedList4 = new ArrayList<>();
        selectedList4.add(SourceOnlineMapController.getOnlineFiltrate(controller).getPollutantName());

        statisticLabel.setSelectMode(true, selectedList1);
        overproofLabel.setSelectMode(true, selectedList2);
        explainedLabel.setSelectMode(true, selectedList3);
        pollutantLabel.setSelectMode(true, selectedList4);

        // Each group saves both the index and the label text; the text is what the next opening
        // uses to preselect.
        statisticLabel.setOnLabelClickListener((index, view, data) -> {
            // The index is the position in statisticsList, 0 to 2. Each listener calls
            // getOnlineFiltrate again on every click instead of holding one reference, so it
            // writes into whatever object the controller returns at that moment.
            SourceOnlineMapController.getOnlineFiltrate(controller).setData(index);
            SourceOnlineMapController.getOnlineFiltrate(controller).setDataName(data);
        });

        overproofLabel.setOnLabelClickListener((index, view, data) -> {
            SourceOnlineMapController.getOnlineFiltrate(controller).setOverproof(index);
            SourceOnlineMapController.getOnlineFiltrate(controller).setOverproofName(data);
        });

        explainedLabel.setOnLabelClickListener((index, view, data) -> {
            SourceOnlineMapController.getOnlineFiltrate(controller).setExplained(index);
            SourceOnlineMapController.getOnlineFiltrate(controller).setExplainedName(data);
        });

        // Pollutant positions map to fixed codes that differ by source type: 0, 7, 8, 13 for type
        // "0", and 10000, 1, 3, 19 otherwise. An index beyond 3 keeps the old code but still
        // updates the name.
        pollutantLabel.setOnLabelClickListener((index, view, data) -> {
            // gas was computed when the sheet was bound. The code chosen here follows that source
            // type even if the controller's type changes while the sheet is open.
            if (gas) {
                if (index == 0) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(0);
                } else if (index == 1) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(7);
                } else if (index == 2) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(8);
                } else if (index == 3) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(13);
                }
            } else {
                if (index == 0) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(10000);
                } else if (index == 1) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(1);
                } else if (index == 2) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(3);
                } else if (index == 3) {
                    SourceOnlineMapController.getOnlineFiltrate(controller).setPollutant(19);
                }
            }

            // The name is written after the code on every click, including for an index outside 0
            // to 3, where only the name changes.
            SourceOnlineMapController.getOnlineFiltrate(controller).setPollutantName(data);
        });

        // Confirm applies the current filter state before closing the sheet.
        btnConfirm.setOnClickListener(v1 -> {
            // applyFilter runs before the sheet closes, so it reads the filter object with every
            // click made in this session.
            SourceOnlineMapController.applyFilter(controller);
            dialog.dismiss();
        });
    }
}
