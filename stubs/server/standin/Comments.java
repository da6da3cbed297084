// Part of the stand-in server (see StandInServer): comments users leave on map things (water points,
// rivers and the reports on them...), kept per kind in table "<kind>_comments", read as the app's
// CommentBean.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Comments {
    private Comments() {
    }

    /** The comments on a thing, newest first, each with the one it answers. */
    static List<Object> list(String kind, String target) {
        List<Map<String, Object>> all = Js.rows(kind + "_comments", "target", target);
        List<Object> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> c = all.get(i);
            List<String> u = StartApi.userOf((String) c.get("userid"));
            Map<String, Object> bean = Js.o("id", String.valueOf(c.get("id")), "uid", u.get(0), "userName", u.get(1), "userImage", u.get(2),
                    "comment", c.get("content"), "time", c.get("time"), "replyCommentId", "0", "bodyId", target.substring(target.indexOf(':') + 1));
            if (kind.equals("hch")) bean.put("bodyType", Integer.parseInt(target.substring(0, target.indexOf(':'))));
            for (Map<String, Object> r : Js.rows(kind + "_comments", "id", c.get("parentid"))) {
                List<String> ru = StartApi.userOf((String) r.get("userid"));
                bean.putAll(Js.o("replyCommentId", String.valueOf(r.get("id")), "replyComment", r.get("content"), "replyTime", r.get("time"),
                        "replyUserId", ru.get(0), "replyUserName", ru.get(1), "replyUserImage", ru.get(2)));
            }
            list.add(bean);
        }
        return list;
    }

    static int count(String kind, String target) {
        return Js.rows(kind + "_comments", "target", target).size();
    }

    /** Keeps a signed-in user's comment (content); parentid names the comment it answers. */
    static Object add(StandInServer.Req req, String kind, String target) {
        String user = req.p("userid"), content = req.p("content").trim();
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        Js.need(!content.isEmpty(), "评论内容不能为空");
        Map<String, Object> c = Db.insert(kind + "_comments", Js.o("target", target, "userid", user,
                "parentid", req.p("parentid").isEmpty() ? "0" : req.p("parentid"), "content", content, "time", Js.time(Js.now())));
        return Js.o("S", "1", "M", "评论成功", "id", String.valueOf(c.get("id")));
    }

    /** Deletes a user's own comment and the answers to it. */
    static Object delete(StandInServer.Req req, String kind, String id) {
        String user = req.p("userid");
        Js.need(Js.rows(kind + "_comments", "id", id).stream().anyMatch(c -> user.equals(c.get("userid"))), "只能删除自己的评论");
        synchronized (Db.class) {
            Db.table(kind + "_comments").removeIf(c -> id.equals(String.valueOf(c.get("id"))) || id.equals(c.get("parentid")));
        }
        return Js.o("S", "1", "M", "删除成功");
    }
}
