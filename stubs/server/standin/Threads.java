// Part of the stand-in server (see StandInServer): comment threads and likes on things of a kind
// (wetland tracks, rubbish reports): table "threads" (kind, target, userid, parentid, parentuserid,
// rootid, content, time), read as the app's ReportCommentBean (a comment with the answers under it),
// and table "praises" (kind, target, userid).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Threads {
    private Threads() {
    }

    private static List<Map<String, Object>> of(String kind, String target) {
        List<Map<String, Object>> all = Js.rows("threads", "target", target);
        all.removeIf(c -> !kind.equals(c.get("kind")));
        return all;
    }

    /** Comments newest first, each with its answers (rootid) oldest first; commentNum counts them all. */
    static List<Object> list(String kind, String target, StandInServer.Req req) {
        List<Map<String, Object>> all = of(kind, target), tops = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if ("0".equals(all.get(i).get("rootid"))) tops.add(all.get(i));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Spots.page(req, tops)) {
            String id = c.get("id").toString();
            List<String> u = StartApi.userOf((String) c.get("userid"));
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> r : all) {
                if (!id.equals(r.get("rootid"))) continue;
                List<String> ru = StartApi.userOf((String) r.get("userid"));
                Map<String, Object> to = Js.rows("threads", "id", r.get("parentid")).stream().findFirst().orElse(c);
                List<String> tu = StartApi.userOf((String) to.get("userid"));
                subs.add(Js.o("commentId", r.get("id").toString(), "commentText", r.get("content"), "commPerpId", ru.get(0), "comName", ru.get(1),
                        "commHeadImage", ru.get(2), "commTime", r.get("time"), "replyId", to.get("id").toString(), "replyText", to.get("content"),
                        "replyPerpId", tu.get(0), "replyName", tu.get(1), "replyHeadImage", tu.get(2), "replyTime", to.get("time"), "commentCache", ""));
            }
            list.add(Js.o("commentId", id, "commentText", c.get("content"), "commPerpId", u.get(0), "commNickName", u.get(1), "commUserAvatar", u.get(2),
                    "commTime", c.get("time"), "commentNum", String.valueOf(all.size()), "replyId", id, "commentCache", "", "subComms", subs));
        }
        return list;
    }

    /** A signed-in user's comment (content), answering parentid under rootid ("0" for a new comment). */
    static Object add(StandInServer.Req req, String kind, String target) {
        String user = FieldApi.user(req), content = req.p("content").trim();
        Js.need(!content.isEmpty(), "评论内容不能为空");
        String root = req.p("rootid").isEmpty() ? "0" : req.p("rootid");
        if (!"0".equals(root)) Js.need(of(kind, target).stream().anyMatch(c -> root.equals(c.get("id").toString())), "回复的评论已删除");
        Map<String, Object> c = Db.insert("threads", Js.o("kind", kind, "target", target, "userid", user, "parentid", req.p("parentid"),
                "parentuserid", req.p("parentuserid"), "rootid", root, "content", content, "time", Js.time(Js.now())));
        return Js.o("S", "1", "M", "评论成功", "id", c.get("id").toString());
    }

    /** Deletes a user's own comment (commentid) and the answers under it. */
    static Object delete(StandInServer.Req req, String kind) {
        String user = FieldApi.user(req), id = req.p("commentid");
        Js.need(Js.rows("threads", "id", id).stream().anyMatch(c -> kind.equals(c.get("kind")) && user.equals(c.get("userid"))), "只能删除自己的评论");
        synchronized (Db.class) {
            Db.table("threads").removeIf(c -> id.equals(c.get("id").toString()) || id.equals(c.get("rootid")));
        }
        return Js.o("S", "1", "M", "删除成功");
    }

    static List<String> praises(String kind, String target) {
        List<String> users = new ArrayList<>();
        for (Map<String, Object> p : Js.rows("praises", "target", target)) if (kind.equals(p.get("kind"))) users.add((String) p.get("userid"));
        return users;
    }

    static Object praise(StandInServer.Req req, String kind, String target, boolean on) {
        String user = FieldApi.user(req);
        synchronized (Db.class) {
            Db.table("praises").removeIf(p -> kind.equals(p.get("kind")) && target.equals(p.get("target")) && user.equals(p.get("userid")));
        }
        if (on) Db.insert("praises", Js.o("kind", kind, "target", target, "userid", user));
        return Js.o("S", "1", "M", on ? "点赞成功" : "已取消点赞", "C", String.valueOf(praises(kind, target).size()));
    }
}
