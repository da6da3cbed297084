// Part of the stand-in server (see StandInServer): accounts (table "users": phone, email, password,
// nickname, avatar, company data, session keys), the codes sent to phones and e-mail addresses
// (table "codes"; no SMS or mail goes out, the code is written to the server log), login, register,
// passwords, binding, profile, notification settings, the blacklist and company accounts.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static route handlers and their helpers. register() must run before any request is
 * served, since it binds every route. The handlers change accounts, codes and settings by calling
 * put on the rows that user, need, byAccount and last return, so they rely on those rows being the
 * stored maps and not copies.
 */
final class AccountApi {
    /**
     * One generator serves both the 32-hex session keys in token() and the six-digit codes in
     * send().
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The secret the one-key login SDK is set up with (the SDK stand-in never issues a token). */
    private static final String ONE_KEY_SECRET = token();

    private AccountApi() {
    }

    /**
     * Binds each route name, exactly as the app sends it, to a lambda or a method below. Several
     * names differ from the others only in letter case or in the parameter spellings their
     * handlers read (userid, UserId, Userid), so a renamed route or parameter silently stops
     * matching.
     */
    static void register() {
        // Only the register code passes mustBeNew, so a phone that already has an account is
        // refused here, before any code is stored.
        Js.route("GetRegisterCode", req -> send(phone(req.p("phone")), "register", true));
        Js.route("Register", AccountApi::register);
        Js.route("Login", AccountApi::login);
        // A quick-login code goes to any phone, known or not, because quickLogin creates the
        // account when the phone is new.
        Js.route("GetQuickCode", req -> send(phone(req.p("phone")), "login", false));
        Js.route("GetQuickLogin", AccountApi::quickLogin);
        Js.route("YiJian_GetMiyao", req -> Js.o("S", 1, "Code", ONE_KEY_SECRET));
        // No token is ever accepted: an empty mobiletoken fails with one message and any other
        // token fails with another.
        Js.route("YiJian_ValidToken", req -> {
            throw new Js.Fail(req.p("mobiletoken").isEmpty() ? "缺少登录令牌" : "一键登录令牌无效");
        });
        Js.route("GetZhiFubaoUserInfo_Login", req -> {
            throw new Js.Fail("支付宝授权无效");
        });
        // A password code is sent only to an account that exists; account() reads the address as
        // an e-mail when type is "email" and as a phone otherwise.
        Js.route("GetPwsValidateCode", req -> {
            String account = account(req.p("account"), req.p("type"));
            Js.need(byAccount(account) != null, "该账号未注册");
            return send(account, "password", false);
        });
        // Checks the code and sets the new password in a single request.
        Js.route("FindPwdValidateCodeAndEdit", req -> {
            String account = account(req.p("account"), req.p("type"));
            check(account, "password", req.p("code"));
            return setPassword(byAccount(account), req.p("password"));
        });
        // Checks the code without changing anything, but check() stamps it "checked", which lets
        // FindPassword set the password within the next 10 minutes without sending the code again.
        Js.route("FindPwdValidateCode", req -> {
            check(account(req.p("account"), req.p("type")), "password", req.p("code"));
            return done("验证成功");
        });
        Js.route("FindPassword", req -> {
            String account = account(req.p("account"), req.p("type"));
            checked(account, "password");
            return setPassword(byAccount(account), req.p("password"));
        });
        Js.route("ModifyPassword", AccountApi::modifyPassword);
        Js.route("GetBindPhoneCode", req -> send(phone(req.p("phone")), "bind", false));
        Js.route("BindPhone", AccountApi::bindPhone);
        Js.route("BindHeBingPhone", AccountApi::mergePhone);
        Js.route("ModifyUser_EmailSendCode", AccountApi::emailCode);
        Js.route("GetMail", AccountApi::emailCode);
        Js.route("ModifyUser_EmailValidateCode", req -> {
            check(req.p("email").trim(), "email", req.p("code"));
            return done("验证成功");
        });
        Js.route("BindEmail", AccountApi::bindEmail);
        // Js.who is called only for its effect, so that PushList_V3, which carries no user id, can
        // find this caller; center(..., true) then adds the private fields.
        Js.route("GetUserInfo", req -> {
            Js.who(req);
            return center(need(req.p("userid")), true);
        });
        // An id with no account gets a map built from the seed's share user, holding only id,
        // nickname and avatar. Any other id goes through need(), which fails for an id that is
        // unknown.
        Js.route("GetUserInfo2", req -> {
            String id = req.p("userid");
            // no account: one of the seed's share users (a name and a head picture)
            List<String> s = user(id) == null ? StartApi.shareUser(id) : null;
            return center(s != null ? Js.o("id", id, "nickname", s.get(1), "avatar", s.get(2)) : need(id), false);
        });
        // Replaces the stored usermiyao with a new random key. An id that is unknown still gets
        // the success answer.
        Js.route("Logout", req -> {
            Map<String, Object> u = user(req.p("userid"));
            if (u != null) u.put("usermiyao", token());
            return done("已退出登录");
        });
        Js.route("ZhuXiaoUser", req -> {
            Map<String, Object> u = need(req.p("userid"));
            // Only the users row is removed, and it is removed under the Db.class lock that every
            // other direct table change in this class also takes.
            synchronized (Db.class) {
                Db.table("users").remove(u);
            }
            return done("账号已注销");
        });
        Js.route("ModifyNickName", req -> {
            String name = req.p("nickname").trim();
            Js.need(!name.isEmpty(), "昵称不能为空");
            // The name passes when every account already using it is the caller, so resaving your
            // own nickname is allowed. Ids are compared as strings.
            Js.need(Js.rows("users", "nickname", name).stream().allMatch(o -> o.get("id").toString().equals(req.p("userid"))), "该昵称已被使用");
            need(req.p("userid")).put("nickname", name);
            return done("修改成功");
        });
        // This route reads UserId and des, and stores des trimmed.
        Js.route("VFc5a2FUVzlrYVdaNVZYTmxjbDlFWlhOamNtbGlaUQo", req -> {
            need(req.p("UserId")).put("des", req.p("des").trim());
            return done("修改成功");
        });
        Js.route("UploadHeader.ashx", req -> {
            Map<String, Object> u = need(req.p("userid"));
            String path = Uploads.store(req);
            u.put("avatar", Uploads.url(path));
            return Uploads.answer(path);
        });
        // A new account answers "" here, because create() sets volunteer to an empty string.
        Js.route("GY_ZhiYuanZheCode", req -> Js.o("S", 1, "Code", need(req.p("userid")).get("volunteer")));
        Js.route("ModifyUser_ZhiYuanZheCode", AccountApi::volunteer);
        Js.route("PushList_V3", AccountApi::pushList);
        Js.route("PushSettingSet", AccountApi::pushSet);
        Js.route("VUhWemFVSFZ6YUV4cGMzUmZWakkK", req -> {
            List<Object> rows = new ArrayList<>();
            // Each pushSettings array has four elements, but only type, name and the on flag are
            // sent; the group title is dropped.
            for (String[] s : pushSettings(req.p("UserId"))) rows.add(Js.row(s[0], s[1], s[2]));
            return Js.o("S", "1", "L", rows);
        });
        Js.route("VlhObGNWWE5sY2w5SWJXUlZjMlZ5VEdsemRBCg", AccountApi::blacklist);
        Js.route("VlhObGNWWE5sY2w5VFpYUkliV1JWYzJWeQo", AccountApi::block);
        Js.route("ShareJuBao", req -> {
            need(req.p("userid"));
            Js.need(!req.p("hmduserid").isEmpty(), "请选择举报的用户");
            Db.insert("reports", Js.o("userid", req.p("userid"), "hmduserid", req.p("hmduserid"), "type", req.p("type"), "time", Js.time(Js.now())));
            return done("举报成功，我们会尽快处理");
        });
        Js.route("UVdSMlpRV1IyWlhKMGFYTmxUV1Z1ZEY5RGIyMXRiMjQK", AccountApi::ads);
        // The viewer is empty, so G is "1" only if some follows row has an empty userid.
        Js.route("VlhObGNWWE5sY2w5RFpXNTBaWEpmVmpKZlIxbwo", req -> counters(req.p("Uid"), ""));
        Js.route("OtherCenterDetail", req -> counters(req.p("otheruserid"), req.p("userid")));
        Js.route("UserCenter_AddUsers", req -> follow(req, true));
        Js.route("UserCenter_RemoveUsers", req -> follow(req, false));
        Js.route("UserCenter_ScoreSum", req -> Js.o("S", "1", "T", String.valueOf(StartApi.score(req.p("UserId")))));
        Js.route("GetAllBrandList", AccountApi::brands);
        Js.route("GetCompanyType", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Seed.array("companyTypes")) list.add(Js.o("id", Seed.strings(e).get(0), "name", Seed.strings(e).get(1)));
            return Js.o("S", "1", "L", list);
        });
        Js.route("RegisterCompany", AccountApi::registerCompany);
        // An unknown cityid gives no rows. A level-1 place searches all its level-2 children, and
        // any other place searches its city(). The keyword is trimmed and matched with contains,
        // so an empty keyword lists every company there.
        Js.route("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5SFpYUkpibVIxYzNSeWFXVnpYMVl4\n                                                                        Cg", req -> {
            Seed.Place city = Seed.place(req.p("cityid"));
            List<Object> rows = new ArrayList<>();
            for (Seed.Place c : city == null ? List.<Seed.Place>of() : city.lv == 1 ? Seed.children(2, city.id) : List.of(city.city())) {
                for (Spots.Spot s : MapCompanyApi.companies(c, false)) if (s.name.contains(req.p("company").trim())) rows.add(Js.row(s.id, s.name));
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5VGRXSnRhWFJEYjJSbFFXNWtXbWhw\n    V21oaGJ3Cg", AccountApi::certify);
        Js.route("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5S2IybHVWWE5sY2tGdVpFbHVaSFZ6\n    ZEhKNQo", req -> {
            Map<String, Object> u = need(req.p("userid"));
            u.put("usertype", 1);
            // The company id is overwritten unless industryId is "0" and one is already stored.
            // For example, industryId "0" with no companyId stores "0", which marks the company as
            // pending for bindEmail; industryId "0" with a stored "123" keeps "123".
            if (!"0".equals(req.p("industryId")) || !u.containsKey("companyId")) u.put("companyId", req.p("industryId"));
            return done("已提交");
        });
        Js.route("UjJWMFNSMlYwU1c1a2RYTjBjbmxmU1c1a2RYTjBjbmxmUjB4ZlNXNWtkWE4wY21sbGMxOVdNMTlV\n                                                                        YjI1blNtawo", req -> {
            // the company page shows rc beside its feedback entry, fk beside the online data and zx beside the filings
            int[] n = companyCounts(req.p("userid"));
            return Js.o("S", "1", "rc", n[0], "fk", n[1], "zx", n[2]);
        });
        Js.route("UjJWMFNSMlYwU1c1a2RYTjBjbmxmU1c1a2RYTjBjbmxmUjFwZlNXNWtkWE4wY21sbGMxOVdNMTlV\nYjI1blNtawo", AccountApi::companyStats);
        // Counts the caller's feedback rows whose read is not Boolean.TRUE, so a row with no read
        // key at all counts as unread.
        Js.route("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwNWxaV1JTWldGa1EyOTFiblEK", req -> Js.o("S", "1",
                "T", String.valueOf(Js.rows("company_feedback", "userid", req.p("UserId")).stream().filter(f -> !Boolean.TRUE.equals(f.get("read"))).count())));
    }

    // ---- accounts ----

    static Map<String, Object> user(String id) {
        // A null id is looked up as "" and other ids are trimmed. The answer is the first matching
        // row, or null when none match.
        List<Map<String, Object>> r = Js.rows("users", "id", id == null ? "" : id.trim());
        return r.isEmpty() ? null : r.get(0);
    }

    static Map<String, Object> need(String id) {
        // "0" and "-1" are rejected together with null and "" before any lookup, with the sign-in
        // message; an id that passes but matches no row fails with the second message.
        Js.need(id != null && !id.isEmpty() && !"0".equals(id) && !"-1".equals(id), "请先登录");
        Map<String, Object> u = user(id);
        Js.need(u != null, "用户不存在");
        return u;
    }

    /** A phone as the app sends it ("86,13800000000"): the bare number in China, else code and number joined. */
    static String phone(String s) {
        // Spaces go first, then the text is split at the first comma and a plus sign is dropped
        // from the code. For example, "86,138 0013 8000" gives "13800138000", "+65,9123 4567"
        // gives "6591234567", and "86," gives "" because the number is empty. With no comma at
        // all, the text is returned with only its spaces removed.
        s = s.trim().replace(" ", "");
        int comma = s.indexOf(',');
        if (comma < 0) return s;
        String code = s.substring(0, comma).replace("+", ""), number = s.substring(comma + 1);
        return number.isEmpty() || code.isEmpty() || "86".equals(code) ? number : code + number;
    }

    private static String account(String account, String type) {
        return "email".equals(type) ? account.trim() : phone(account);
    }

    /** The account of a phone number or e-mail address. */
    private static Map<String, Object> byAccount(String account) {
        // An empty account never matches, so the empty phone and e-mail of third-party accounts
        // can't be found here. The phone column is searched before the e-mail column.
        if (account.isEmpty()) return null;
        for (String column : new String[]{"phone", "email"}) {
            List<Map<String, Object>> r = Js.rows("users", column, account);
            if (!r.isEmpty()) return r.get(0);
        }
        return null;
    }

    private static String token() {
        StringBuilder b = new StringBuilder();
        // Builds 32 hex digits, each drawn from 16 values, which makes 128 random bits.
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    private static Map<String, Object> create(String phone, String password, String nickname) {
        Map<String, Object> u = Db.insert("users", Js.o("phone", phone, "email", "", "password", password, "avatar", "", "sex", "0", "des", "",
                "regTime", Js.time(Js.now()), "usertype", 0, "volunteer", ""));
        // The default nickname is set after insert because the id only exists on the row that
        // Db.insert returns.
        u.put("nickname", nickname.isEmpty() ? "用户" + u.get("id") : nickname);
        return u;
    }

    private static Map<String, Object> done(String message) {
        // The same message goes under M, Msg and msg, with S 1.
        return Js.o("S", 1, "M", message, "Msg", message, "msg", message);
    }

    /** UserInfo of a signed-in account, with fresh session keys. */
    private static Map<String, Object> signedIn(Map<String, Object> u) {
        // Every sign-in replaces all three session keys, so the keys handed out by an earlier
        // sign-in are no longer the stored ones.
        for (String k : new String[]{"usermiyao", "sd", "mk"}) u.put(k, token());
        String id = u.get("id").toString(), phone = (String) u.get("phone");
        Map<String, Object> a = done("登录成功");
        // An empty phone, as on accounts created by third-party login, sets both isNeedBind and
        // isneedphone to "1".
        a.putAll(Js.o("id", u.get("id"), "userName", u.get("nickname"), "avatarUrl", u.get("avatar"), "userType", u.get("usertype"), "isLocked", 0,
                "isNeedBind", phone.isEmpty() ? "1" : "0", "isneedphone", phone.isEmpty() ? "1" : "0", "companyId", u.getOrDefault("companyId", ""),
                "sd", u.get("sd"), "mk", u.get("mk"), "usermiyao", u.get("usermiyao"), "userLevel", 1 + StartApi.score(id) / 100, "weekMsg", "", "dayMsg", ""));
        return a;
    }

    // ---- codes ----

    /** Sends a six-digit code for a purpose; registering refuses a phone already held. */
    private static Object send(String target, String purpose, boolean mustBeNew) {
        Js.need(!target.isEmpty(), "email".equals(purpose) ? "请输入邮箱" : "请输入手机号");
        if (mustBeNew) Js.need(byAccount(target) == null, "该手机号已注册");
        // %06d pads with leading zeros, so 4821 becomes "004821".
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        // Each send adds a new row instead of replacing the old one, and last() picks the last
        // matching row in the order Js.rows returns them.
        Db.insert("codes", Js.o("target", target, "purpose", purpose, "code", code, "time", Js.now(), "checked", null));
        // No message is delivered anywhere; the code goes to standard error only.
        System.err.println("stand-in server: " + purpose + " code for " + target + ": " + code);
        return done("验证码已发送至" + target);
    }

    /** The last code sent to the target for the purpose must be the one given, and at most 10 minutes old. */
    private static void check(String target, String purpose, String code) {
        Js.need(!code.trim().isEmpty(), "请输入验证码");
        Map<String, Object> last = last(target, purpose);
        // Only the latest code for this target and purpose counts, so any earlier code fails even
        // if it is still fresh.
        Js.need(last != null && last.get("code").equals(code.trim()), "验证码错误");
        Js.need(((LocalDateTime) last.get("time")).isAfter(Js.now().minusMinutes(10)), "验证码已过期");
        // The code is stamped but kept, so it can pass check() again within its 10 minutes.
        last.put("checked", Js.now());
    }

    /** A code of the purpose must have been checked within the last 10 minutes. */
    private static void checked(String target, String purpose) {
        Map<String, Object> last = last(target, purpose);
        // Reads only the latest code. If a new code is sent after a successful check, that new row
        // has checked null and this fails until it too is checked.
        Js.need(last != null && last.get("checked") != null && ((LocalDateTime) last.get("checked")).isAfter(Js.now().minusMinutes(10)), "请先验证验证码");
    }

    private static Map<String, Object> last(String target, String purpose) {
        Map<String, Object> last = null;
        // Scans every code row for the target and keeps the last one whose purpose matches.
        for (Map<String, Object> c : Js.rows("codes", "target", target)) if (purpose.equals(c.get("purpose"))) last = c;
        return last;
    }

    // ---- login, register, passwords ----

    private static Object register(StandInServer.Req req) {
        // The phone arrives in the username parameter.
        String phone = phone(req.p("username")), password = req.p("password");
        Js.need(!phone.isEmpty(), "请输入手机号");
        Js.need(!password.isEmpty(), "请输入密码");
        // The code is checked before the duplicate test, so a wrong code fails with the code
        // message even when the phone is already registered.
        check(phone, "register", req.p("code"));
        Js.need(byAccount(phone) == null, "该手机号已注册");
        return signedIn(create(phone, password, req.p("nickname").trim()));
    }

    /** Password login (pingtai "0") by phone or e-mail; other platforms sign in by their openid. */
    private static Object login(StandInServer.Req req) {
        String platform = req.p("pingtai"), name = req.p("username").trim();
        // Any pingtai other than "" or "0" is a third-party sign-in.
        if (!platform.isEmpty() && !"0".equals(platform)) {
            String openid = req.p("openid");
            Js.need(!openid.isEmpty(), "第三方授权失败");
            // Returns on the first row whose openid matches. The platform prefix means the same
            // openid on two platforms gives two separate accounts.
            for (Map<String, Object> u : Js.rows("users", "openid", platform + ":" + openid)) return signedIn(u);
            // The new account has an empty phone and password, so signedIn asks for a phone bind
            // and modifyPassword accepts an empty old password.
            Map<String, Object> u = create("", "", req.p("nickname").trim());
            u.putAll(Js.o("openid", platform + ":" + openid, "avatar", req.p("headimage"), "sex", req.p("sex")));
            return signedIn(u);
        }
        Js.need(!name.isEmpty() && !req.p("password").isEmpty(), "账号或密码不能为空");
        // A name containing "@" is looked up as given; anything else is normalised by phone().
        // byAccount searches both columns either way.
        Map<String, Object> u = byAccount(name.contains("@") ? name : phone(name));
        Js.need(u != null, "账号不存在");
        Js.need(req.p("password").equals(u.get("password")), "密码错误");
        return signedIn(u);
    }

    /** Code login; a phone not yet known gets an account. After a phone bind merged two accounts, the app logs in again with the bind code. */
    private static Object quickLogin(StandInServer.Req req) {
        String phone = phone(req.p("phone"));
        Js.need(!phone.isEmpty(), "请输入手机号");
        Map<String, Object> bind = last(phone, "bind");
        // The bind purpose is used only when the latest bind row is marked merged and its code
        // equals the one given; every other case checks a login code.
        check(phone, bind != null && bind.get("merged") != null && bind.get("code").equals(req.p("code").trim()) ? "bind" : "login", req.p("code"));
        Map<String, Object> u = byAccount(phone);
        // A phone with no account gets a new one with an empty password.
        return signedIn(u != null ? u : create(phone, "", ""));
    }

    private static Object setPassword(Map<String, Object> u, String password) {
        // A null account gives the not-registered message, which covers a byAccount lookup that
        // found nothing.
        Js.need(u != null, "该账号未注册");
        Js.need(!password.isEmpty(), "请输入新密码");
        u.put("password", password);
        return done("密码修改成功");
    }

    /** An empty old password sets the first password of an account that has none. */
    private static Object modifyPassword(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid"));
        String old = req.p("oldpassword");
        // The old password is skipped only when it is empty and the stored password is also "". An
        // empty old password against a set password fails, and so does a non-empty one against "".
        if (!old.isEmpty() || !"".equals(u.get("password"))) Js.need(old.equals(u.get("password")), "原密码错误");
        return setPassword(u, req.p("newpassword"));
    }

    // ---- binding ----

    /** S 2 with the other account's id ("fId") when the phone belongs to another account. */
    private static Object bindPhone(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid"));
        String phone = phone(req.p("phone"));
        check(phone, "bind", req.p("code"));
        Map<String, Object> other = byAccount(phone);
        // The accounts are compared by identity, so binding the caller's own phone again falls
        // through and succeeds. A phone held by another account answers S 2 and changes nothing.
        if (other != null && other != u) return Js.o("S", 2, "M", "该手机号已绑定其他账号", "fId", other.get("id").toString());
        u.put("phone", phone);
        return done("绑定成功");
    }

    /** Moves this account's posts, comments and follows to the account that holds the phone, and removes this one. */
    private static Object mergePhone(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid")), into = need(req.p("fid"));
        String phone = phone(req.p("phone"));
        check(phone, "bind", req.p("code"));
        // The phone must already belong to the target account, which is the one bindPhone reported
        // as fId.
        Js.need(phone.equals(into.get("phone")), "该手机号不属于要合并的账号");
        String from = u.get("id").toString(), to = into.get("id").toString();
        synchronized (Db.class) {
            // Each pair is a table and its user column. Values are compared through
            // String.valueOf, so ids stored as numbers or as strings both match.
            for (String[] t : new String[][]{{"shares", "uid"}, {"share_comments", "userid"}, {"share_zan", "userid"}, {"follows", "userid"}, {"scores", "userid"}}) {
                for (Map<String, Object> r : Db.table(t[0])) if (from.equals(String.valueOf(r.get(t[1])))) r.put(t[1], to);
            }
            Db.table("users").remove(u);
        }
        // This can't be null, because check() above found this bind row. The mark lets quickLogin
        // accept this bind code as a login code.
        last(phone, "bind").put("merged", true);
        return done("账号已合并");
    }

    private static Object emailCode(StandInServer.Req req) {
        String email = req.p("email").trim();
        Js.need(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
        Map<String, Object> other = byAccount(email);
        // The address may already be on the caller's own account.
        Js.need(other == null || other.get("id").toString().equals(req.p("userid")), "该邮箱已绑定其他账号");
        return send(email, "email", false);
    }

    private static Object bindEmail(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid"));
        String email = req.p("email").trim();
        // Needs the address to have passed ModifyUser_EmailValidateCode within the last 10
        // minutes.
        checked(email, "email");
        u.put("email", email);
        // A company account still waiting (companyId "0") becomes active here, taking the company
        // named at registration, or the account's own id when none was stored.
        if (Integer.valueOf(1).equals(u.get("usertype")) && "0".equals(u.get("companyId"))) u.put("companyId", u.getOrDefault("namedCompany", u.get("id")).toString());
        return done("邮箱绑定成功");
    }

    // ---- profile ----

    /** UserCenterBean: the whole account for its owner, the public part for others. */
    private static Object center(Map<String, Object> u, boolean own) {
        String id = u.get("id").toString();
        Map<String, Object> c = Js.o("S", "1", "userId", id, "UserName", u.get("nickname"), "name", u.get("nickname"), "Url", u.get("avatar"),
                "Sex", u.get("sex"), "des", u.get("des"), "SunValue", String.valueOf(StartApi.score(id)),
                "wetscore", String.valueOf(Js.rows("wet_reports", "userid", id).size()), "usertype", u.get("usertype"));
        List<String> ngo = MineApi.ngo(String.valueOf(u.get("ngoId"))), team = MineApi.ngo(String.valueOf(u.get("teamId")));
        c.putAll(Js.o("ngoId", ngo == null ? "0" : ngo.get(0), "ngoname", ngo == null ? "" : ngo.get(1), "corporationId", team == null ? "0" : team.get(0),
                "corporationName", team == null ? "" : team.get(2)));
        if (own) {
            // companyCity may be a province or a deeper place. The province is always shown, and
            // the city only from level 2 down.
            Seed.Place place = Seed.place(String.valueOf(u.getOrDefault("companyCity", "")));
            String phone = (String) u.get("phone");
            // Eleven characters is taken as a Chinese number, because phone() strips the 86. Any
            // other number is split into its last 8 digits and a country code, so "6591234567"
            // shows phone "91234567" and phonecode "65".
            boolean china = phone.length() == 11;
            c.putAll(Js.o("email", u.get("email"), "phone", china ? phone : phone.isEmpty() ? "" : phone.substring(phone.length() - 8),
                    "phonecode", phone.isEmpty() ? "" : china ? "86" : phone.substring(0, phone.length() - 8), "regTime", u.get("regTime"),
                    "token", u.get("usermiyao"), "ispwd", "".equals(u.get("password")) ? 0 : 1, "usertype1", u.get("usertype"),
                    "in_id", u.getOrDefault("companyId", ""), "company", u.getOrDefault("company", ""), "companySpaceId", place == null ? "" : place.province().id,
                    "companySpace", place == null ? "" : place.province().name, "CityId", place == null || place.lv < 2 ? "0" : place.city().id, "CityName", place == null || place.lv < 2 ? "" : place.city().name,
                    "brandids", u.getOrDefault("brandids", ""), "industrycode", u.getOrDefault("code", ""), "YingYeZhiZhao", u.getOrDefault("licence", "")));
        }
        return c;
    }

    private static Object volunteer(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("UserId"));
        String code = req.p("val").trim();
        Js.need(!code.isEmpty(), "请输入志愿者编号");
        // The code may repeat only on the caller's own row; rows are compared by identity.
        Js.need(Js.rows("users", "volunteer", code).stream().allMatch(o -> o == u), "该志愿者编号已被其他账号绑定");
        u.put("volunteer", code);
        return done("志愿者编号已保存");
    }

    /** [type, name, "1"/"0"] of every push setting (seed "pushGroups"), on unless the user turned it off. */
    private static List<String[]> pushSettings(String user) {
        List<String[]> list = new ArrayList<>();
        for (JsonObject g : Seed.objects("pushGroups")) {
            for (JsonElement e : g.getAsJsonArray("items")) {
                String type = Seed.strings(e).get(0);
                // The group title is kept as the fourth element so that pushList can group the
                // settings.
                list.add(new String[]{type, Seed.strings(e).get(1), isOn(user, type) ? "1" : "0", g.get("title").getAsString()});
            }
        }
        return list;
    }

    private static boolean isOn(String user, String type) {
        Object on = null;
        // pushSet appends rows, so the last row for a type wins.
        for (Map<String, Object> r : Js.rows("push_settings", "userid", user)) if (type.equals(r.get("type"))) on = r.get("isopen");
        // With no row, on is null, so a setting is on unless it was set to "0".
        return !"0".equals(on);
    }

    /** PushBean of the user last heard (the request names nobody): the master switch "70" and the groups. */
    private static Object pushList(StandInServer.Req req) {
        // Without a "u:" id the user is "", so every setting shows as on.
        String who = Js.who(req), user = who.startsWith("u:") ? who.substring(2) : "";
        List<Object> groups = new ArrayList<>();
        // A LinkedHashMap keeps the groups in the seed's order.
        Map<String, List<Object>> items = new java.util.LinkedHashMap<>();
        for (String[] s : pushSettings(user)) items.computeIfAbsent(s[3], k -> new ArrayList<>()).add(Js.o("id", s[0], "name", s[1], "isOn", s[2]));
        items.forEach((title, subs) -> groups.add(Js.o("title", title, "subList", subs)));
        return Js.o("S", "1", "total", isOn(user, "70") ? "1" : "0", "data", groups);
    }

    private static Object pushSet(StandInServer.Req req) {
        need(req.p("userid"));
        Js.who(req);
        // Any isopen other than "1" is stored as "0".
        Db.insert("push_settings", Js.o("userid", req.p("userid"), "type", req.p("type"), "isopen", "1".equals(req.p("isopen")) ? "1" : "0"));
        return done("1".equals(req.p("isopen")) ? "已开启" : "已关闭");
    }

    // ---- blacklist, follows, counters ----

    static boolean blocked(String user, String other) {
        return Js.rows("blacklist", "userid", user).stream().anyMatch(b -> other.equals(b.get("hmduserid")));
    }

    /** Rows [id, name, head picture] of the users a user blocked, by name keyword. */
    private static Object blacklist(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : Js.rows("blacklist", "userid", req.p("userid"))) {
            // The name at index 1 is filtered by the trimmed keyword; an empty keyword keeps every
            // row.
            List<String> u = StartApi.userOf((String) b.get("hmduserid"));
            if (u.get(1).contains(req.p("keyword").trim())) rows.add(u);
        }
        return Js.o("S", "1", "L", rows);
    }

    /** isin "1" blocks, anything else unblocks. */
    private static Object block(StandInServer.Req req) {
        String user = need(req.p("UserId")).get("id").toString(), other = req.p("hmduserid");
        Js.need(!other.isEmpty() && !other.equals(user), "不能拉黑自己");
        synchronized (Db.class) {
            // The old pair is removed first so that blocking twice leaves one row; a new row is
            // then added only when isin is "1".
            Db.table("blacklist").removeIf(b -> user.equals(b.get("userid")) && other.equals(b.get("hmduserid")));
        }
        if ("1".equals(req.p("isin"))) Db.insert("blacklist", Js.o("userid", user, "hmduserid", other));
        return done("1".equals(req.p("isin")) ? "已加入黑名单" : "已移出黑名单");
    }

    static boolean follows(String user, String other) {
        return Js.rows("follows", "userid", user).stream().anyMatch(f -> other.equals(f.get("otheruserid")));
    }

    private static Object follow(StandInServer.Req req, boolean on) {
        String user = need(req.p("userid")).get("id").toString(), other = req.p("otheruserid");
        Js.need(!other.isEmpty() && !other.equals(user), "不能关注自己");
        synchronized (Db.class) {
            // Follows work the same way: remove the pair, then insert it when following, so a pair
            // is never duplicated.
            Db.table("follows").removeIf(f -> user.equals(f.get("userid")) && other.equals(f.get("otheruserid")));
        }
        if (on) Db.insert("follows", Js.o("userid", user, "otheruserid", other, "time", Js.time(Js.now())));
        return done(on ? "关注成功" : "已取消关注");
    }

    /** A user's head picture, name and id, whether the viewer follows them, and their follows, posts and likes received. */
    private static Object counters(String id, String viewer) {
        List<String> u = StartApi.userOf(id);
        int likes = 0, posts = 0;
        for (JsonObject p : StartApi.posts()) {
            // Every post is scanned; uid is compared as a string with the id.
            if (!id.equals(p.get("uid").getAsString())) continue;
            posts++;
            likes += ShareApi.zan(p);
        }
        // Uc counts the rows where this user is the follower, so it is how many users they follow.
        return Js.o("S", "1", "H", u.get(2), "N", u.get(1), "I", id, "G", follows(viewer, id) ? "1" : "0",
                "Uc", String.valueOf(Js.rows("follows", "userid", id).size()), "Sc", String.valueOf(posts), "Zc", String.valueOf(likes));
    }

    // ---- mine tab ----

    /** Advert rows [id, title, type, time, screen class, its extras, web address, image, shown] of the asked types (seed "mineAds"). */
    private static Object ads(StandInServer.Req req) {
        // ids is comma-separated, and the type of each seed row is at index 2.
        List<String> types = List.of(req.p("ids").split(","));
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : Seed.array("mineAds")) {
            List<String> a = Seed.strings(e);
            if (!types.contains(a.get(2))) continue;
            // Index 7 is overwritten with imageBase + "ad/" + id + ".jpg", which needs
            // Seed.strings to return a list that can be changed.
            a.set(7, Seed.text("imageBase") + "ad/" + a.get(0) + ".jpg");
            rows.add(a);
        }
        return Js.o("S", "1", "L", rows);
    }

    // ---- company accounts ----

    private static Object brands(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("brands")) {
            List<String> b = Seed.strings(e);
            list.add(Js.o("id", b.get(0), "name", b.get(1), "desc", b.get(2), "logo", Seed.text("imageBase") + "brand/" + b.get(0) + ".png"));
        }
        return Js.o("S", "1", "L", list);
    }

    /** A company account registration: it waits (company id "0") until its e-mail address is bound. */
    private static Object registerCompany(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid"));
        String name = req.p("Company").trim(), email = req.p("Email").trim();
        Js.need(!name.isEmpty(), "请输入企业名称");
        Js.need(!req.p("industrytype").isEmpty(), "请选择企业类型");
        // With an e-mail the code is checked now and the company is active at once; without one,
        // companyId stays "0" until bindEmail.
        if (!email.isEmpty()) check(email, "email", req.p("EmailCode"));
        String company = named(req.p("Industryid"), name, req.p("cityid"), u.get("id").toString());
        u.putAll(Js.o("usertype", 1, "company", name, "companyCity", req.p("cityid"), "brandids", req.p("brandids"), "companyType", req.p("industrytype"),
                "code", req.p("Code"), "licence", Uploads.url(req.p("YYZZ")), "namedCompany", company, "companyId", email.isEmpty() ? "0" : company));
        if (!email.isEmpty()) u.put("email", email);
        return done(email.isEmpty() ? "提交成功，等待审核" : "企业账号注册成功");
    }

    /** The company a registration names: the one picked from the search, else the one of its city by that name; a company the map lacks keeps the account's own id. */
    private static String named(String picked, String name, String city, String own) {
        Spots.Spot c = MapCompanyApi.find(picked);
        // A company found by its picked id skips the search. Otherwise each city of the place is
        // searched for an exact name, and the last match wins.
        for (Seed.Place p : c != null ? List.<Seed.Place>of() : Spots.citiesOf(city)) {
            for (Spots.Spot s : MapCompanyApi.companies(p, false)) if (s.name.equals(name)) c = s;
        }
        return c != null ? String.valueOf(c.id) : own;
    }

    /** A company's certification: its name, code, picture and place. */
    private static Object certify(StandInServer.Req req) {
        Map<String, Object> u = need(req.p("userid"));
        // When industryname is blank, the code is used as the name.
        String name = req.p("industryname").trim().isEmpty() ? req.p("code").trim() : req.p("industryname").trim();
        Js.need(!name.isEmpty(), "请输入企业名称");
        // An areaid of "-1" falls back to cityid. A url or brandids of "-1" keeps the stored
        // value.
        u.putAll(Js.o("usertype", 1, "company", name, "code", req.p("code"), "companyCity", "-1".equals(req.p("areaid")) ? req.p("cityid") : req.p("areaid")));
        if (!"-1".equals(req.p("url"))) u.put("licence", Uploads.url(req.p("url")));
        if (!"-1".equals(req.p("brandids"))) u.put("brandids", req.p("brandids"));
        return done("认证信息已提交");
    }

    /** The companies a company user follows ("Total"), the feedback they sent, and the brand they run with its score and rank. */
    private static Object companyStats(StandInServer.Req req) {
        String user = req.p("Userid");
        Map<String, Object> u = user(user);
        int[] n = companyCounts(user);
        Map<String, Object> a = Js.o("S", "1", "Total", String.valueOf(Js.rows("company_focus", "userid", user).size()),
                "RecordCount", String.valueOf(n[0]), "Cb", String.valueOf(n[1]), "PRTR", String.valueOf(n[2]));
        // Only the first brand in the list is used. A missing user gives "", so the row stays
        // empty unless a seed brand has an empty id.
        String brand = u == null ? "" : String.valueOf(u.getOrDefault("brandids", "")).split(",")[0];
        List<Object> row = new ArrayList<>();
        for (JsonElement e : Seed.array("brands")) {
            List<String> b = Seed.strings(e);
            if (!b.get(0).equals(brand)) continue;
            // Row order: brand id, brand name, the user's company, brand score and rank, logo,
            // cati score and rank.
            row.addAll(Js.row(brand, b.get(1), u.get("company"), brandScore(brand, "brand"), String.valueOf(brandRank(brand, "brand")),
                    Seed.text("imageBase") + "brand/" + brand + ".png", brandScore(brand, "cati"), String.valueOf(brandRank(brand, "cati"))));
        }
        a.put("L", row);
        return a;
    }

    /**
     * What a company user's pages list, for its counters: the feedback inbox, the online readings and the filing records of its
     * company (with no company: the feedback the user sent, and the readings and filings of the companies the user follows).
     */
    private static int[] companyCounts(String user) {
        Map<String, Object> u = user(user);
        String company = u == null ? "" : String.valueOf(u.getOrDefault("companyId", ""));
        // An empty companyId or "0" means no company, so the feedback is counted by sender
        // instead.
        boolean own = !company.isEmpty() && !"0".equals(company);
        int[] n = {(own ? Js.rows("company_feedback", "company", company) : Js.rows("company_feedback", "userid", user)).size(), 0, 0};
        for (Spots.Spot c : MineApi.companies(company, user)) {
            // Readings count only for companies that are online; filings count for all.
            if (MapCompanyApi.online(c)) n[1] += MapCompanyApi.indexes(c).size();
            n[2] += MapCompanyApi.recordYears(c).size();
        }
        return n;
    }

    static long brandScore(String brand, String key) {
        // The value from Sky.u is mapped onto 50 to 100 when it lies between 0 and 1; for example,
        // 0.5 gives 75.
        return Math.round(50 + 50 * Sky.u(brand, key));
    }

    /** The brand's place among the seed's brands by that score (1 the highest). */
    static long brandRank(String brand, String key) {
        // Only strictly higher scores count, so tied brands share a rank: scores 90, 75 and 75
        // give ranks 1, 2 and 2. Every call recomputes the score of each seed brand.
        return 1 + Seed.array("brands").asList().stream().filter(o -> brandScore(o.getAsJsonArray().get(0).getAsString(), key) > brandScore(brand, key)).count();
    }
}
