// Part of the stand-in server (see StandInServer): events and volunteer labour (seed "activities"), sign-ups (table "applies"), daily proof photos (table "proofs") and certificates.
package standin;

import com.google.gson.JsonElement;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Answers the app's activity and volunteer requests from the seed list "activities", where each
 * entry is read by position: 0 id, 1 kind ("1" or "2" for the lists, "2" for volunteer work), 2
 * title, 3 description, 4 start date, 5 end date. Sign-ups, daily proofs and certificates are kept
 * as rows in Db tables, matched by user id and activity id. An activity counts as open while
 * today's ISO date string sorts between its start and end dates, both inclusive. Signing up needs
 * an open activity and no earlier sign-up. A proof additionally needs a sign-up, no earlier proof
 * for the same day and an image, and is stored with state "2". A certificate request draws a JPEG
 * with a font loaded from the classpath, stores it through Uploads, and replaces any earlier
 * certificate row for the same user and activity.
 */
final class ActivityApi {
    private ActivityApi() {
    }

    static void register() {
        Js.route("GY_ActivityList", req -> Js.o("S", "1", "L", entities(req.p("userid"), "1")));
        Js.route("GY_ActivityList_ThreeHour", req -> Js.o("S", "1", "L", entities(req.p("userid"), "2")));
        Js.route("GY_ActivityDetail", req -> {
            List<String> a = activity(req.p("activityid"));
            return Js.o("S", "1", "coverUrl", cover(a), "describe", a.get(3), "SQUrl", "", "ZFBUrl", "", "bindUrl", "", "dialogTips", "报名后每天上传一张行动照片，审核通过即完成",
                    "apply", applied(req.p("userid"), a.get(0)) ? "1" : "0", "uiControl", open(a) ? "1" : "0");
        });
        Js.route("GY_ActivityQuestions", req -> {
            List<Object> list = new ArrayList<>();
            // the app decodes an answer from base64
            for (JsonElement e : Seed.array("activityQuestions")) list.add(Js.o("question", Seed.strings(e).get(0),
                    "answer", Base64.getEncoder().encodeToString(Seed.strings(e).get(1).getBytes(StandardCharsets.UTF_8))));
            return Js.o("S", "1", "L", list);
        });
        Js.route("GY_ActivityApply", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            List<String> a = activity(req.p("activityid"));
            Js.need(open(a), "活动已结束");
            Js.need(!applied(user, a.get(0)), "您已报名");
            Db.insert("applies", Js.o("userid", user, "activityid", a.get(0), "time", Js.time(Js.now())));
            return Js.o("S", "1", "M", "报名成功");
        });
        Js.route("GY_ActivityDetail_ShenHe", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            Js.need(applied(user, activity(req.p("activityid")).get(0)), "请先报名");
            return Js.o("S", "1", "s", "1", "isZFB", "0", "state", "0");
        });
        Js.route("GY_RiLiList_ShenHe", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : proofs(req.p("userid"), req.p("activityid"))) {
                list.add(Js.o("id", p.get("id").toString(), "img", p.get("image"), "state", p.get("state"), "time", p.get("day")));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GY_VolunteerList", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Seed.array("activities")) {
                List<String> a = Seed.strings(e);
                if ("2".equals(a.get(1))) list.add(Js.o("id", a.get(0), "pic", cover(a), "des", a.get(2), "hdpic", cover(a)));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GY_VolunteerActivityDetail", req -> volunteer(req.p("userid"), req.p("id")));
        Js.route("GY_VolunteerCertificate", req -> volunteer(req.p("userid"), req.p("id")));
        Js.route("GetZhengShu.ashx", ActivityApi::certificate);
    }

    private static List<String> activity(String id) {
        for (JsonElement e : Seed.array("activities")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        throw new Js.Fail("活动不存在");
    }

    private static String cover(List<String> a) {
        return Seed.text("imageBase") + "activity/" + a.get(0) + ".jpg";
    }

    private static boolean open(List<String> a) {
        String today = LocalDate.now().toString();
        return today.compareTo(a.get(4)) >= 0 && today.compareTo(a.get(5)) <= 0;
    }

    private static boolean applied(String user, String activity) {
        return Js.rows("applies", "userid", user).stream().anyMatch(r -> activity.equals(r.get("activityid")));
    }

    private static List<Map<String, Object>> proofs(String user, String activity) {
        List<Map<String, Object>> list = Js.rows("proofs", "userid", user);
        list.removeIf(p -> !activity.equals(p.get("activityid")));
        return list;
    }

    private static List<Object> entities(String user, String kind) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("activities")) {
            List<String> a = Seed.strings(e);
            if (!kind.equals(a.get(1))) continue;
            list.add(Js.o("id", a.get(0), "activityType", applied(user, a.get(0)) ? "1" : "0", "title", a.get(2), "description", a.get(3),
                    "coverUrl", cover(a), "newCoverUrl", cover(a), "stopTime", a.get(5), "activityStatus", open(a)));
        }
        return list;
    }

    static Object proof(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), day = req.p("day").isEmpty() ? LocalDate.now().toString() : req.p("day");
        List<String> a = activity(req.p("activityid"));
        Js.need(applied(user, a.get(0)), "请先报名");
        Js.need(open(a), "活动已结束");
        Js.need(proofs(user, a.get(0)).stream().noneMatch(p -> day.equals(p.get("day"))), "今天已上传过");
        Js.need(!req.files.isEmpty() || !req.p("image").isEmpty(), "请选择图片");
        // the app sends the photo as base64 text; it is kept as a picture this server serves
        String image = Uploads.url(req.files.isEmpty() ? Uploads.keep(user, Base64.getMimeDecoder().decode(req.p("image"))) : Uploads.store(req));
        // review states as the app reads them: 0 passed, 1 refused, 2 waiting
        Db.insert("proofs", Js.o("userid", user, "activityid", a.get(0), "day", day, "image", image, "state", "2"));
        return Js.o("S", "1", "Message", "上传成功，等待审核", "Url", image);
    }

    private static Object volunteer(String user, String id) {
        List<String> a = activity(id);
        String today = LocalDate.now().toString();
        int state = today.compareTo(a.get(4)) < 0 ? 1 : today.compareTo(a.get(5)) <= 0 ? 2 : 3;
        Map<String, Object> cert = Js.rows("certificates", "userid", user).stream().filter(c -> id.equals(c.get("activityid"))).findFirst().orElse(null);
        return Js.o("S", "1", "id", a.get(0), "name", a.get(2), "des", a.get(3), "startTime", a.get(4), "endTime", a.get(5), "state", state,
                "activityStatus", applied(user, id) || state == 3 ? "1" : "0", "certificateStatus", cert == null ? "0" : "1", "qrCodeUrl", "", "videoUrl", "",
                "videoImg", cover(a), "number", cert == null ? "" : cert.get("number"), "moban", Seed.text("imageBase") + "activity/certificate.png",
                "equityDes", "完成志愿服务可领取电子证书", "certificateUrl", cert == null ? "" : cert.get("url"), "dialogTips", "");
    }

    /** Noto Sans CJK SC, which Robolectric's native graphics draw the app's Chinese with (Font.SANS_SERIF has no Chinese here). */
    private static Font cjk() throws IOException {
        try (InputStream in = ActivityApi.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
            for (Font f : Font.createFonts(in)) if (f.getFontName().startsWith("Noto Sans CJK SC")) return f;
            throw new IOException("Noto Sans CJK SC is missing");
        } catch (FontFormatException e) {
            throw new IOException(e);
        }
    }

    private static Object certificate(StandInServer.Req req) throws IOException {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), name = req.p("name").trim();
        Js.need(!name.isEmpty(), "请输入姓名");
        List<String> a = activity(req.p("activityid"));
        String number = "V" + a.get(0) + "-" + user;
        BufferedImage img = new BufferedImage(800, 560, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 560);
        g.setColor(new Color(0x43, 0x7E, 0xDE));
        g.drawRect(20, 20, 760, 520);
        Font font = cjk();
        g.setFont(font.deriveFont(Font.BOLD, 40f));
        g.drawString("志愿服务证书", 280, 120);
        g.setFont(font.deriveFont(Font.PLAIN, 26f));
        g.drawString(name + "：感谢参加「" + a.get(2) + "」", 80, 240);
        g.drawString("证书编号 " + number, 80, 320);
        g.drawString(LocalDate.now().toString(), 80, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        String url = Uploads.url(Uploads.keep(user, out.toByteArray()));
        synchronized (Db.class) {
            Db.table("certificates").removeIf(c -> user.equals(c.get("userid")) && a.get(0).equals(c.get("activityid")));
        }
        Db.insert("certificates", Js.o("userid", user, "activityid", a.get(0), "name", name, "number", number, "url", url));
        return Js.o("S", 1, "M", "证书已生成", "Url", url);
    }
}
