/*
 * Feeds a RecyclerView of ShareMyMessage entries in three row kinds: ordinary comment or reply
 * messages, a "look at more messages" row and an empty-state row. getItemViewType picks the kind
 * by comparing each message's commenter name with two string resources. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it according to the holder class. Reply
 * taps and taps on the "more" row both go to the reply listener with the position, while touching
 * an ordinary row records its position in pos.
 */
package com.bm.pollutionmap.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.ShareMyMessage;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType. Ordinary messages get the base class type 0,
     * which matches none of these and so falls to the last branch of onCreateViewHolder.
     */
    private static final int FLAG_LOOK_MORE = 1;
    private static final int FLAG_ITEM = 2;
    private static final int FLAG_EMPLY = 3;
    private final Context context;
    private List<ShareMyMessage> list;
    /**
     * Last ordinary holder bound in onBindViewHolder, overwritten on every bind, so it points at
     * whichever row was bound most recently.
     */
    public ItemViewHolder itemViewHolder;
    /**
     * Position of the ordinary row touched last, set by the touch listener below; starts at 0.
     */
    public int pos = 0;

    /**
     * Root of the most recently inflated row of any kind, returned by getView.
     */
    View view;

    public MessageAdapter(Context context, List<ShareMyMessage> list) {
        this.list = list;
        this.context = context;


    }

    /**
     * Swaps the backing list and redraws every row; row count and kinds are then taken from the
     * new list.
     */
    public void setData(List<ShareMyMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public View getView() {
        return view;
    }

    public ItemViewHolder getItemViewHolder() {
        return itemViewHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == FLAG_LOOK_MORE) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_share_my_message_item_1, viewGroup, false);
            holder = new ItemViewHolder1(view);
        } else if (viewType == FLAG_EMPLY) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_share_message_empty, viewGroup, false);
            holder = new ItemViewHolder_emply(view);
        } else {
            // Ordinary rows are inflated with no parent, so the layout root's own width and height
            // attributes are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.layout_share_my_message_item, null);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    private RecyclerItemClickListener myRecyclerItemClickListener;
    private RecyclerItemReplyClickListener myRecyclerItemReplyClickListener;


    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        // The message is fetched before the holder check because the "more" branch also reads its
        // commenter name.
        ShareMyMessage message = list.get(position);
        if (viewHolder instanceof MessageAdapter.ItemViewHolder) {

            itemViewHolder = (MessageAdapter.ItemViewHolder) viewHolder;

            if (list != null) {

                if (message != null) {

                    itemViewHolder.name.setText(message.getCommentUserName());

                    ImageLoadManager.getInstance().displayHeadImage(context, message.getUserTouxiang(), itemViewHolder.touxiang);

                    // Every slash in the comment time becomes a dash, so a/b/c is shown as a-b-c.
                    String time = message.getCommentTime().replace("/", "-");
                    itemViewHolder.time.setText(time);

                    ImageLoadManager.getInstance().displaySmallImage2(context, message.getTieziImg(), itemViewHolder.img);

                    String type = message.getTieziType();
                    // Type "1" labels the row as a comment and "2" as a reply; any other value
                    // leaves the label text as it was.
                    if (TextUtils.equals("1", type)) {
                        itemViewHolder.type.setText(context.getString(R.string.message_comment));
                    } else if (TextUtils.equals("2", type)) {
                        itemViewHolder.type.setText(context.getString(R.string.message_reply));
                    }

                    if (message.getCommentContent().contains("♥")) {//处理内容中有 爱心 符号的问题
                        // After trimming, the first character is wrapped in an orange font tag and
                        // the remaining characters are appended unchanged, then the whole string
                        // is parsed as HTML. For example, "♥ nice" shows a coloured first
                        // character followed by " nice".
                        char[] chars = message.getCommentContent().trim().toCharArray();
                        String chars_str = "";
                        String aixin = "";
                        if (chars.length > 1) {
                            for (int i = 1; i < chars.length; i++) {
                                chars_str = chars_str + chars[i];
                            }
                            aixin = "<font color=" + "#ED6C30" + ">" + chars[0] + "</font>";
                            String temp = aixin + chars_str;
                            itemViewHolder.content.setText(Html.fromHtml(temp));
                        }
                    } else {

                        itemViewHolder.content.setText(message.getCommentContent());

                    }


                    itemViewHolder.reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myRecyclerItemReplyClickListener.onItemReplyClick(view, position);
                        }
                    });
                    // The tag carries the position for the touch listener, which reads it back
                    // instead of capturing it.
                    itemViewHolder.itemView.setTag(position);
                    itemViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {

                            // Returning false lets the touch continue to the row's normal click
                            // and scroll handling; only pos is updated here.
                            pos = Integer.parseInt(view.getTag() + "");

                            return false;
                        }
                    });
                }
            }

        } else if (viewHolder instanceof MessageAdapter.ItemViewHolder1) {
            ItemViewHolder1 itemViewHolder1 = (ItemViewHolder1) viewHolder;
            // For the "more" row, the commenter name holds the label text itself, the same string
            // getItemViewType matched.
            itemViewHolder1.textView.setText(message.getCommentUserName());

            itemViewHolder1.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myRecyclerItemReplyClickListener.onItemReplyClick(view, position);
                }
            });


        } else if (viewHolder instanceof ItemViewHolder_emply) {
            ItemViewHolder_emply itemViewHolder_emply = (ItemViewHolder_emply) viewHolder;
            // The empty row only makes its label visible; its text comes from the layout.
            itemViewHolder_emply.emply_tv.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 根据position返回itemView的类型
     */
    @Override
    public int getItemViewType(int position) {

        ShareMyMessage message = list.get(position);
        // Marker rows are recognised by name alone. A commenter name equal to the
        // look_message_more string gives the "more" row, one equal to not_data gives the empty
        // row, and anything else is an ordinary message.
        if (TextUtils.equals(message.getCommentUserName(), context.getString(R.string.look_message_more))) {
            return FLAG_LOOK_MORE;
        } else if (TextUtils.equals(message.getCommentUserName(), context.getString(R.string.not_data))) {
            return FLAG_EMPLY;
        } else {
            return super.getItemViewType(position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView touxiang;
        private final TextView name;
        private final TextView content;
        private final TextView time;
        private final TextView reply;
        private final ImageView img;
        private final TextView type;
        private final TextView view_replace;

        public View getView_replace() {
            return view_replace;
        }


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            touxiang = itemView.findViewById(R.id.id_share_my_message_touxiang);
            name = itemView.findViewById(R.id.id_share_my_message_name);
            content = itemView.findViewById(R.id.id_share_my_message_content);
            time = itemView.findViewById(R.id.id_share_my_message_time);
            reply = itemView.findViewById(R.id.id_share_my_message_reply);
            img = itemView.findViewById(R.id.id_share_my_message_img);
            type = itemView.findViewById(R.id.id_share_my_message_type);
            view_replace = itemView.findViewById(R.id.id_invisible);

        }
    }

    public class ItemViewHolder1 extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ItemViewHolder1(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.id_look_message_more);
        }
    }

    public class ItemViewHolder_emply extends RecyclerView.ViewHolder {
        private final TextView emply_tv;

        public ItemViewHolder_emply(@NonNull View itemView) {
            super(itemView);

            emply_tv = itemView.findViewById(R.id.share_messge_empty_label);

        }
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        this.myRecyclerItemClickListener = listener;
    }

    public void setOnItemReplyClickListener(RecyclerItemReplyClickListener listener) {
        this.myRecyclerItemReplyClickListener = listener;
    }


    public interface RecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RecyclerItemReplyClickListener {
        void onItemReplyClick(View view, int tag);
    }
}
