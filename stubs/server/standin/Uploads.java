// Part of the stand-in server (see StandInServer): the pictures the app uploads, kept in memory and
// served back as JPEG under /img/<name> (each one a route of its own name).
package standin;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

final class Uploads {
    private Uploads() {
    }

    static void register() {
        Js.route("CommonUpload.ashx", req -> answer(store(req)));
        Js.route("uploadcalenderimg.ashx", req -> req.p("activityid").isEmpty() ? answer(store(req)) : ActivityApi.proof(req));
    }

    /** Keeps the request's file and gives the path it is served at ("/img/<name>"). */
    static String store(StandInServer.Req req) {
        Js.need(!req.files.isEmpty(), "请选择图片");
        return keep(req.p("userid"), req.files.values().iterator().next());
    }

    static String keep(String user, byte[] bytes) {
        Js.need(bytes.length > 0, "图片为空");
        int[] size = {0, 0};
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) size = new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException ignored) {
        }
        String name = "img" + Db.insert("uploads", Js.o("userid", user, "bytes", bytes.length, "width", size[0], "height", size[1])).get("id") + ".jpg";
        StandInServer.route(name, r -> bytes);
        return "/img/" + name;
    }

    /** A path of this server as a full address. */
    static String url(String path) {
        return path.startsWith("/img/") ? System.getProperty("app.server", "") + path : path;
    }

    /** FileBean: status, message, address, path, and the picture's size. */
    static Map<String, Object> answer(String path) {
        Map<String, Object> u = Js.rows("uploads", "id", path.replaceAll("\\D", "")).get(0);
        return Js.o("S", 1, "M", "上传成功", "path", url(path), "rpath", path, "width", u.get("width"), "height", u.get("height"));
    }
}
