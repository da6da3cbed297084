/*
 * Fills the completed-climate-action dialog layout with the given icon, badge, title and button
 * text, then sets the notice and button in one of two modes. With showShare set, the notice is
 * built from the activity's value, unit and the count, the button gets the full-action tint, and
 * confirming opens the activity's share flow. Without it, a plain saved message and a grey tint
 * are shown. The activity supplies strings, context and the share action, so it must be alive
 * while the dialog is bound.
 */
package com.galbenia.activity.ui.climate

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class ClimateActionDialogBinder(
    val iconRes: Int,
    val badgeRes: Int,
    val title: String,
    val buttonText: String,
    val showShare: Boolean,
    val count: Int,
    val activity: ClimateActionSendActivity
) : OnBindView<CustomDialog>(R.layout.dialog_completed_climate_action) {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        v?.findViewById<ImageView>(R.id.cimg_bg)?.setImageResource(iconRes)
        v?.findViewById<ImageView>(R.id.img_badge)?.setImageResource(badgeRes)
        v?.findViewById<TextView>(R.id.tv_title)?.text = title
        v?.findViewById<MaterialButton>(R.id.btn_confirm)?.text = buttonText
        if (showShare) {
            // Points text appears only for a positive count. With count 3, countText is the
            // multiple-times string formatted with 3 and the connector string is added. With count
            // 0 or less, both are empty strings, so the notice ends after the savings span.
            val includePoints = count > 0
            val countText = if (includePoints) activity.getString(R.string.climate_action_multiple_times, count) else ""
            // Spans are appended in order: template, then the savings text formatted with
            // activity.value and activity.unit in bold green, then the connector, then the count
            // in bold green.
            v?.findViewById<TextView>(R.id.tv_notice)?.text = activity.getString(R.string.climate_action_complete_template)
                .addSpan(
                    activity.getString(R.string.climate_action_carbon_savings).format(activity.value, activity.unit),
                    arrayOf<CharacterStyle>(ColorSpan("#32A85F"), StyleSpan(Typeface.BOLD))
                )
                .addSpan(if (includePoints) activity.getString(R.string.climate_action_and_earned) else "")
                .addSpan(countText, arrayOf<CharacterStyle>(ColorSpan("#32A85F"), StyleSpan(Typeface.BOLD)))
            v?.findViewById<MaterialButton>(R.id.btn_confirm)?.backgroundTintList =
                ContextCompat.getColorStateList(activity.mContext, R.color.bg_climate_action_full_btn)
        } else {
            // In this branch the count is ignored and no share happens on confirm.
            v?.findViewById<TextView>(R.id.tv_notice)?.text = activity.getString(R.string.climate_action_saved_successfully)
            v?.findViewById<MaterialButton>(R.id.btn_confirm)?.backgroundTintList =
                ContextCompat.getColorStateList(activity.mContext, R.color.material_blue_grey_500)
        }
        // The confirm button shares only in showShare mode and dismisses the dialog in both modes.
        v?.findViewById<MaterialButton>(R.id.btn_confirm)?.setOnClickListener {
            if (showShare) activity.showShare()
            dialog?.dismiss()
        }
        // Closing never triggers sharing.
        v?.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
