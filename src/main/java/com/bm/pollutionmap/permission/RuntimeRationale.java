/*
 * Shows a rationale dialog when the permission library asks for one and passes the user's choice
 * back to the waiting request through the RequestExecutor. The dialog body always comes from one
 * camera-and-storage string resource, so the permissions list passed in does not change what is
 * shown.
 */
package com.bm.pollutionmap.permission;

import android.content.Context;
import android.view.Gravity;

import com.bm.pollutionmap.view.BaseDialog;
import com.galbenia.activity.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * <p>运行时权限申请</p>
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(final Context context, final List<String> permissions, final RequestExecutor executor) {
        Permission.transformText(context, permissions);
        String message = context.getString(R.string.permission_camera_storage);

        BaseDialog dialog = new BaseDialog(context);
        dialog.setTitle(context.getString(R.string.need_competence_user));
        dialog.setContent(message);
        dialog.setOkBtnText(context.getString(R.string.agree));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                // 如果用户不同意，就要终止流程，调用executor.cancel()结束。
                executor.cancel();
            }

            @Override
            public void onCommitClick() {
                // 如果用户同意了，就调用executor.execute()开始执行请求。
                executor.execute();
            }
        });
        // The request stays pending until one of the two dialog buttons calls cancel or execute on
        // the executor.
        dialog.show();

    }
}
