// Part of the stand-in server (see StandInServer): the AI assistant's key, models and suggested questions, and a
// stand-in for the outside chat model itself: a plain socket server (the app's stream client sends a GET marked
// chunked with no body) that streams a reply worked out from the question and the air data.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AiApi {
    private static String model;

    private AiApi() {
    }

    static void register() {
        Js.route("AI_Key", req -> Js.o("S", "1", "Key", key()));
        Js.route("GetAiDomainName", req -> Js.o("S", 1, "companyName", "环境AI助手", "companyUrl", model + "web",
                "data", List.of(Js.o("name", "环境问答", "url", model + "v3", "isDeepSeek", ""))));
        Js.route("GetAiQuestions", req -> {
            String city = Seed.need(req.p("cityid")).city().name;
            return Js.o("S", "1", "Describe", b64("你好，我可以回答" + city + "的空气质量和环保方面的问题，试试这些："), "Questions", List.of(
                    Js.o("questionid", 1, "question", b64(question(1, city)), "isaskai", 2),
                    Js.o("questionid", 2, "question", b64(question(2, city)), "isaskai", 1)));
        });
        Js.route("GetAiAnswers", req -> Js.o("S", "1", "Query", reply(question(req.i("questionid", 0), Seed.need(req.p("cityid")).city().name))));
        try {
            ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            model = "http://localhost:" + socket.getLocalPort() + "/";
            Thread t = new Thread(() -> {
                while (true) {
                    try (Socket s = socket.accept()) {
                        answer(s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, "stand-in AI model");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String key() {
        return "ak-" + Integer.toHexString(("ai" + LocalDate.now()).hashCode());
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String question(int id, String city) {
        return id == 1 ? city + "现在的空气质量怎么样？" : id == 2 ? "日常生活中怎样减少碳排放？" : "";
    }

    /** The reply to a question: the air now of a city it names, else advice on the topic it asks about. */
    static String reply(String q) {
        for (Seed.Place c : Seed.all(2)) {
            if (!q.contains(c.name)) continue;
            Sky.Air a = Sky.air(c, Js.now());
            return c.name + "当前AQI为" + a.aqi + "，空气质量" + Sky.LEVEL[a.level - 1] + (a.primary.isEmpty() ? "" : "，首要污染物为" + a.primary)
                    + (a.level >= 3 ? "，建议减少户外活动。" : "，适合户外活动。");
        }
        String[][] topics = {{"碳", "减少碳排放可以从绿色出行、节约用电用水和减少一次性用品做起。"}, {"垃圾", "请按可回收物、有害垃圾、厨余垃圾和其他垃圾分类投放。"},
                {"水", "节约用水、不向河道倾倒污水，发现黑臭水体可以在地图上举报。"}};
        for (String[] t : topics) if (q.contains(t[0])) return t[1];
        return "暂时没有与“" + q + "”相关的环境数据，可以问我某个城市的空气质量。";
    }

    /** One model request: GET <model>v3/?name=<question>&age=<key>, answered a few characters at a time. */
    private static void answer(Socket s) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
        String line = in.readLine(), path = line == null ? "" : line.split(" ")[1];
        while (line != null && !line.isEmpty()) line = in.readLine();
        Map<String, String> q = new LinkedHashMap<>();
        for (String kv : path.substring(path.indexOf('?') + 1).split("&")) {
            if (kv.contains("=")) q.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
        }
        boolean ok = key().equals(q.get("age"));
        String text = !path.contains("?") ? "<html><body><h3>环境AI助手</h3></body></html>" : ok ? reply(q.getOrDefault("name", "")) : "密钥无效";
        OutputStream out = s.getOutputStream();
        out.write(((ok || !path.contains("?") ? "HTTP/1.1 200 OK" : "HTTP/1.1 401 Unauthorized") + "\r\nContent-Type: text/"
                + (path.contains("?") ? "plain" : "html") + "; charset=utf-8\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < text.length(); i += 8) {
            out.write(text.substring(i, Math.min(i + 8, text.length())).getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
