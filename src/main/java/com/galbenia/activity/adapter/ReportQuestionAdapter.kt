/*
 * Binds each survey question row: its number, its title with a suffix chosen by cType (bold and
 * coloured for the two mandatory types), and a nested answer list. Tapping an answer toggles it.
 * Unchecking clears the answer and its sub-answers. Checking goes through a yes/no dialog when the
 * answer has confirm text, otherwise straight to onOk, which unchecks this question's answers
 * listed in hc and checks the tapped one. selectAnswer is shared by every question row, and a
 * child click on an answer opens a full-screen tip dialog.
 */
package com.galbenia.activity.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mibelix.common.utils.SizeUtil
import com.bm.pollutionmap.util.spannable.SimpleText
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.An
import com.galbenia.activity.bean.QuestionBean
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

import per.goweii.anylayer.AnyLayer

class ReportQuestionAdapter :
    BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.ipe_snapshot_report_item_layout) {
    /**
     * Answers picked across all questions; onOk reads it to find conflicts, and onCancel removes
     * from it.
     */
    var selectAnswer = mutableListOf<An>()
    /**
     * Each bind builds a new AnswerAdapter and new listeners; if item.ans is null the nested list
     * gets no adapter and no listeners.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {

        val answerRecycler = holder.getView<RecyclerView>(R.id.answerRecycler)
        val tv_question = holder.getView<TextView>(R.id.tv_question)
        holder.setText(R.id.tv_sort, item.num.toString())
        val type = item.cType
        // For example, cType "ad_must" gives title plus the required string; any value not listed,
        // null included, falls to the sel string.
        val typeName = when (type) {
            "sel_must" -> context.getString(R.string.set_must)
            "ad_must" -> context.getString(R.string.required)
            "ad" -> context.getString(R.string.select_type2)
            else -> context.getString(R.string.sel)
        }
        val title = item.title + typeName
        if (item.cType == "ad_must") {
            // first() styles the first match of the suffix text in title, so the suffix must be
            // found there to be highlighted.
            val simpleText = SimpleText.from(title)
            simpleText.first(context.getString(R.string.required)).bold()
                .textColor(R.color.bobao_30_35).bold()
            tv_question.text = simpleText
        } else if (item.cType == "sel_must") {
            val simpleText = SimpleText.from(title)
            simpleText.first(context.getString(R.string.set_must)).bold()
                .textColor(R.color.bobao_30_35).bold()
            tv_question.text = simpleText
        } else {
            tv_question.text = title
        }
        val answerAdapter = item.ans?.let { AnswerAdapter(it) }

        answerRecycler.layoutManager = LinearLayoutManager(context)
        answerRecycler.adapter = answerAdapter
        answerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val answerBean = adapter.getItem(position) as An
            showFullDialog(answerBean.tipDes, answerBean.tip ?: "")
        }
        answerAdapter?.setOnItemClickListener { adapter, view, position ->
            val answer = adapter.getItem(position) as An
            // isCheck is read before any change, so a checked answer is unchecked and an unchecked
            // one goes on to be checked.
            if (answer.isCheck) {
                selectAnswer.remove(answer)
                onCancel(answer, holder, position)
            } else {
                selectAnswer.add(answer)
                // With confirm text, no check is applied yet: the dialog's yes runs onOk and its
                // no runs onCancel.
                if (answer.confirm.isNotEmpty()) {
                    showDialog(answer, holder, position, item)
                } else {
                    onOk(answer, holder, position, item)

                }
            }
            // Redraws the nested list so the flags changed by onOk or onCancel show, including
            // answers unchecked as conflicts.
            answerAdapter.notifyDataSetChanged()
        }
    }


    /**
     * The dialog is 70% of screen width, so 756 px on a 1080 px screen. Each button updates the
     * flags and then rebinds the whole question row.
     */
    private fun showDialog(item: An, holder: BaseViewHolder, positon: Int, question: QuestionBean) {
        val info = TextInfo()
        info.fontColor = Color.parseColor("#ff437ede")
        MessageDialog.show(
            context.getString(R.string.alert), item.confirm,
            context.getString(R.string.yes), context.getString(R.string.no)
        ).setMaxWidth((SizeUtil.getScreenWidth() * 0.7).toInt())
            .setOkTextInfo(info)
            .setCancelTextInfo(info)
            .setOkButtonClickListener { dialog, _ ->
                onOk(item, holder, positon, question)
                // 刷新当前item
                notifyItemChanged(holder.bindingAdapterPosition)
                dialog?.dismiss()
                true
            }.setCancelButtonClickListener { dialog, _ ->
                onCancel(item, holder, positon)
                notifyItemChanged(holder.bindingAdapterPosition)
                dialog?.dismiss()
                true
            }
    }

    /**
     * Finds the answer through the question at the holder's bound position and the answer's index,
     * rather than through the item object. It clears that answer and every one of its sub-answers.
     */
    private fun onCancel(item: An, holder: BaseViewHolder, position: Int) {
        selectAnswer.remove(item)
        data[holder.bindingAdapterPosition].ans?.get(position)?.isCheck = false
        if (!data[holder.bindingAdapterPosition].ans?.get(position)?.sub.isNullOrEmpty()) {
            data[holder.bindingAdapterPosition].ans?.get(position)?.sub?.forEach {
                it.isCheck = false
            }
        }
    }

    /**
     * Runs after the tapped answer has passed any confirm dialog.
     */
    private fun onOk(answer: An, holder: BaseViewHolder, position: Int, question: QuestionBean) {
        //取消冲突答案
        selectAnswer.add(answer)

        // hc is a comma-separated list of integers. Blank entries are skipped, so an answer with
        // no conflicts may have an empty hc.
        val conlict = answer.hc.split(",")
        val conflictAnswerIds = mutableListOf<Int>()

        // For example, hc "3, 5" gives conflict ids 3 and 5, because each entry is trimmed before
        // toInt. A non-numeric entry makes toInt throw NumberFormatException.
        conlict.forEach {
            if (it.isNotBlank()) conflictAnswerIds.add(it.trim().toInt())
        }

        // If any selected answer's id is in the conflict list, all answers of this question with
        // those ids are unchecked. In both branches the tapped answer ends up checked.
        selectAnswer.forEach {
            if (conflictAnswerIds.contains(it.anId)) {
                question.ans?.forEach {
                    if (conflictAnswerIds.contains(it.anId)) {
                        it.isCheck = false
                    }
                }
                data[holder.bindingAdapterPosition].ans?.get(position)?.let {
                    it.isCheck = true
                }
            } else {
                data[holder.bindingAdapterPosition].ans?.get(position)?.let {
                    it.isCheck = true
                }
            }
        }
    }

    /**
     * imgPath is "" when the answer has no tip image. The dialog closes through img_close.
     */
    private fun showFullDialog(tips: String, imgPath: String) {
        AnyLayer.dialog(context).contentView(R.layout.ipe_dialog_fullscreen_layout)
            .onInitialize {
                val tvTips = it.getView<TextView>(R.id.tv_tips)
                val img = it.getView<ImageView>(R.id.img_tip_icon)
                tvTips.text = tips
                ImageLoadManager.getInstance().displayImage(context, imgPath, img)
            }
            .onClickToDismiss(R.id.img_close)
            .show()


    }
}
