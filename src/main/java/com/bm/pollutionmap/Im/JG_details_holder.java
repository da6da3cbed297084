/*
 * Fills one chat row from a JMessage Message. A sent message shows the send bubble and hides the
 * reply bubble, and a received one does the reverse. The text is taken only from TextContent, the
 * time label from the message creation time, and avatars from getAvatarBitmap callbacks that set
 * the image when the bitmap arrives. findView looks up the child views that setHolderData later
 * writes to, and onClick forwards the holder's position to the adapter's listener when one was
 * supplied.
 */
package com.bm.pollutionmap.Im;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.bm.pollutionmap.util.DateUtils;
import com.galbenia.activity.R;

public class JG_details_holder extends BaseViewHolder implements View.OnClickListener {

    private Context MyContext;
    private View view;
    private TextView chat_time, chat_send_content, chat_reply_content;
    private RelativeLayout chat_send_relative, chat_reply_reiative;
    private ImageView chat_send_touxiang, chat_reply_touxiang;

    /**
     * Null when the adapter has no listener set; onClick then does nothing.
     */
    private JG_details_Adapter.OnItemClickListener mOnItemClickLis = null;

    public JG_details_holder(View itemView, Context MyContext,
                             JG_details_Adapter.OnItemClickListener mOnItemClickLis) {
        super(itemView);
        this.MyContext = MyContext;
        this.mOnItemClickLis = mOnItemClickLis;

    }

    @Override
    public void findView(View itemView) {
        view = itemView;
        chat_time = (TextView) itemView.findViewById(R.id.id_chat_time);
        chat_send_relative = (RelativeLayout) itemView.findViewById(R.id.id_chat_send_relative);
        chat_send_touxiang = (ImageView) itemView.findViewById(R.id.id_chat_send_touxiang);
        chat_send_content = (TextView) itemView.findViewById(R.id.id_chat_send_content);
        chat_reply_reiative = (RelativeLayout) itemView.findViewById(R.id.id_chat_reply_reiative);
        chat_reply_touxiang = (ImageView) itemView.findViewById(R.id.id_chat_reply_touxiang);
        chat_reply_content = (TextView) itemView.findViewById(R.id.id_chat_reply_content);
    }


    @Override
    public void setHolderData(Object Data, int position) {
        // A null item or a message with no sender skips binding altogether, so none of the row's
        // views are written.
        if (Data != null) {
            final Message message = (Message) Data;
            if (message.getFromUser() != null) {
                // Every bind sets the visibility of both bubbles, since a reused row may last have
                // shown a message of the other direction.
                if (message.getDirect() == MessageDirect.send) {
                    chat_send_relative.setVisibility(View.VISIBLE);
                    chat_reply_reiative.setVisibility(View.GONE);
                    // Only TextContent carries text; other content types show an empty bubble.
                    final String send_content = message.getContent() instanceof TextContent
                            ? ((TextContent) message.getContent()).getText() : "";
                    chat_send_content.setText(send_content);
                    //设置用户头像
                    message.getFromUser().getAvatarBitmap(new GetAvatarBitmapCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap) {
                            // Runs whenever the avatar lookup completes; a null bitmap leaves the
                            // view's current image in place and only logs.
                            if (avatarBitmap != null) {
                                chat_send_touxiang.setImageBitmap(avatarBitmap);
                            } else {
                                Log.e("极光会话详情-用户头像赋值", "bitmap为空!");
                            }
                        }
                    });

                } else {
                    chat_send_relative.setVisibility(View.GONE);
                    chat_reply_reiative.setVisibility(View.VISIBLE);
                    // As on the send side, non-text content leaves the reply bubble empty rather
                    // than throwing on the cast.
                    String reply_content = message.getContent() instanceof TextContent
                            ? ((TextContent) message.getContent()).getText() : "";
                    chat_reply_content.setText(reply_content);
                    //设置用户头像
                    message.getFromUser().getAvatarBitmap(new GetAvatarBitmapCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap) {
                            if (avatarBitmap != null) {
                                chat_reply_touxiang.setImageBitmap(avatarBitmap);
                            } else {
                                Log.e("极光会话详情-用户头像赋值", "bitmap为空!");
                            }
                        }
                    });
                }
                // Divides the creation time by 1000 with long division before formatting, e.g.
                // 90500 becomes 90 and the remainder is dropped.
                String time = DateUtils.convertTimeToFormat(message.getCreateTime() / 1000, "");
                chat_time.setText(time);
                //设置用户头像
                message.getFromUser().getAvatarBitmap(new GetAvatarBitmapCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap) {
                        if (avatarBitmap != null) {
                            chat_send_touxiang.setImageBitmap(avatarBitmap);
                        } else {
                            Log.e("极光会话详情-用户头像赋值", "bitmap为空!");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickLis != null) {
            // Reports the view that was clicked together with the holder's current position in the
            // list.
            mOnItemClickLis.onItemClick(v, getPosition());
        }
    }
}
