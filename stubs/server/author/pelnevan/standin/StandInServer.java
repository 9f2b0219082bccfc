/*
 * Local stand-in for the app's HTTP server. A small HTTP/1.1 server on 127.0.0.1 (plain
 * sockets, so raw unencoded query strings are taken as they come) that keeps the app's state in memory, seeded from standin-data.json, and does the real work of each call.
 */
package author.pelnevan.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server stand-in. start(port) binds it, getBaseUrl() gives the host for the app, stop() ends it.
 * Public hooks let test code read the codes it issued, mark orders paid and look at stored data.
 */
public class StandInServer
{
	static final long DAY = 86400000L;
	static final long CODE_LIFE = 5 * 60 * 1000L;

	private final ServerSocket socket;
	private final String base;
	private final Random random = new Random();
	private int seq = 1000;

	JSONObject data;
	final List<JSONObject> products = new ArrayList<>();
	final List<JSONObject> users = new ArrayList<>();
	final List<JSONObject> orders = new ArrayList<>();
	final List<JSONObject> holdings = new ArrayList<>();
	final List<JSONObject> envelopes = new ArrayList<>();
	final List<JSONObject> messages = new ArrayList<>();
	final List<JSONObject> cards = new ArrayList<>();
	final List<JSONObject> credits = new ArrayList<>();
	final List<JSONObject> buyers = new ArrayList<>();
	final List<JSONObject> feedback = new ArrayList<>();
	final List<JSONObject> uploads = new ArrayList<>();
	final Map<String, JSONObject> sessions = new HashMap<>();
	/** mobile → {code, expiry ms}; removed when used. */
	final Map<String, String[]> codes = new HashMap<>();
	/** mobile → last code issued, kept for tests. */
	final Map<String, String> issued = new HashMap<>();
	/** mobile → time a code was last accepted (lets SetPwd follow a code login). */
	final Map<String, Long> verifiedAt = new HashMap<>();
	/** no_order → pending card binding. */
	final Map<String, JSONObject> signing = new HashMap<>();

	private StandInServer(int port) throws IOException
	{
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		base = "http://127.0.0.1:" + socket.getLocalPort();
		load();
		Thread t = new Thread(this::accept, "standin-server");
		t.setDaemon(true);
		t.start();
	}

	/** Starts the stand-in on port (0 = any free port), bound to 127.0.0.1. */
	public static StandInServer start(int port)
	{
		try
		{
			return new StandInServer(port);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** "http://127.0.0.1:PORT", no trailing slash. */
	public String getBaseUrl()
	{
		return base;
	}

	public void stop()
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			// already closed
		}
	}

	public static void main(String[] args) throws InterruptedException
	{
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Server stand-in at " + s.getBaseUrl());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- test hooks

	/** The last code issued for mobile (A4, A5), or null. */
	public synchronized String lastCode(String mobile)
	{
		return issued.get(mobile);
	}

	/** Marks an unpaid order paid and does what payment brings. False if unknown or not unpaid. */
	public synchronized boolean markOrderPaid(String orderNumber)
	{
		JSONObject o = find(orders, "orderNumber", orderNumber);
		if (o == null || !"CONFIRM".equals(o.getString("status")))
		{
			return false;
		}
		JSONObject u = userByMobile(o.getString("mobile"));
		JSONObject p = find(products, "serial", o.getString("serial"));
		double amount = o.getDoubleValue("amount");
		long now = System.currentTimeMillis();
		o.put("status", "STATUS_PAID");
		o.put("statusStr", "交易成功");
		o.put("modifyDate", now);
		if (!verified(u) && o.getString("idCard") != null)
		{
			u.put("realName", o.getString("realName"));
			u.put("idCard", o.getString("idCard"));
			u.put("modifyDate", now);
		}
		String cardId = o.getString("cardId");
		if (cardId == null && o.getString("cardNumber") != null)
		{
			cardId = addCard(u, o.getString("cardNumber"), u.getString("mobile")).getString("id");
			o.put("cardId", cardId);
		}
		p.put("soldAmount", num(p.getDoubleValue("soldAmount") + amount));
		p.put("numberOfShoppers", String.valueOf(p.getIntValue("numberOfShoppers") + 1));
		buyers.add(J("serial", p.getString("serial"), "mobile", u.getString("mobile"), "realName",
				u.getString("realName"), "amount", amount, "time", now));
		addHolding(u, p, amount, cardId, now, o.getString("orderNumber"));
		for (Object id : o.getJSONArray("bonusRecordIds"))
		{
			JSONObject e = find(envelopes, "id", (String) id);
			e.put("status", "已使用");
		}
		int gain = (int) (amount / 100);
		if (gain > 0)
		{
			addCredit(u, gain, "BUY", "购买" + p.getString("name"), now);
		}
		messages.add(J("id", "M" + (++seq), "mobile", u.getString("mobile"), "title", "购买成功", "content",
				"您已成功购买" + p.getString("name") + " " + num(amount) + "元。", "url", "", "createDate", now,
				"readFlag", "false"));
		return true;
	}

	/** A new userKey for mobile, as a login would give, or null if no such user. */
	public synchronized String login(String mobile)
	{
		JSONObject u = userByMobile(mobile);
		return u == null ? null : newKey(u);
	}

	/** The stored user for mobile (a copy, password included), or null. */
	public synchronized JSONObject user(String mobile)
	{
		JSONObject u = userByMobile(mobile);
		return u == null ? null : u.clone();
	}

	/** Copies of the stored feedback entries (B9). */
	public synchronized List<JSONObject> feedback()
	{
		return new ArrayList<>(feedback);
	}

	/** Copies of the stored orders. */
	public synchronized List<JSONObject> orders()
	{
		return new ArrayList<>(orders);
	}

	/** The global seed (splash, poster, announcement, appInfo...); changes take effect at once. */
	public JSONObject data()
	{
		return data;
	}

	// ---------------------------------------------------------------- loading

	private void load() throws IOException
	{
		String text;
		try (InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json"))
		{
			if (in == null)
			{
				throw new IOException("standin-data.json is not on the class path");
			}
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		long now = System.currentTimeMillis();
		Matcher m = Pattern.compile("\\$\\{(now|base)([+-]\\d+)?([dhm])?\\}").matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			String v = base;
			if (m.group(1).equals("now"))
			{
				long unit = "h".equals(m.group(3)) ? 3600000L : "m".equals(m.group(3)) ? 60000L : DAY;
				v = String.valueOf(now + (m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * unit));
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(v));
		}
		m.appendTail(sb);
		data = JSON.parseObject(sb.toString());
		addAll(products, "products");
		addAll(users, "users");
		addAll(envelopes, "envelopes");
		addAll(messages, "messages");
		addAll(cards, "cards");
		addAll(credits, "credits");
		for (JSONObject u : users)
		{
			for (String k : new String[] { "password", "realName", "idCard", "sex", "referee" })
			{
				if (u.getString(k) == null)
				{
					u.put(k, "");
				}
			}
			u.put("hasPassword", String.valueOf(!u.getString("password").isEmpty()));
			u.putIfAbsent("createDate", now);
			u.putIfAbsent("modifyDate", now);
			u.putIfAbsent("credits", 0);
		}
		for (Object o : data.getJSONArray("holdings"))
		{
			JSONObject h = (JSONObject) o;
			addHolding(userByMobile(h.getString("mobile")), find(products, "serial", h.getString("serial")),
					h.getDoubleValue("amount"), h.getString("cardId"), h.getLongValue("createTime"), "");
		}
	}

	private void addAll(List<JSONObject> to, String key)
	{
		JSONArray a = data.getJSONArray(key);
		if (a != null)
		{
			for (Object o : a)
			{
				to.add((JSONObject) o);
			}
		}
	}

	// ---------------------------------------------------------------- transport

	/** One request: method, path and all parameters (query first, then form body). */
	static class Req
	{
		String method;
		String path;
		byte[] body;
		final Map<String, List<String>> params = new HashMap<>();

		String s(String name)
		{
			List<String> v = params.get(name);
			return v == null ? null : v.get(0);
		}

		String s(String name, String def)
		{
			String v = s(name);
			return v == null ? def : v;
		}

		int i(String name, int def)
		{
			try
			{
				return Integer.parseInt(s(name).trim());
			}
			catch (Exception e)
			{
				return def;
			}
		}

		List<String> all(String name)
		{
			List<String> v = params.get(name);
			return v == null ? new ArrayList<>() : v;
		}

		void parse(String text)
		{
			if (text == null)
			{
				return;
			}
			for (String piece : text.split("&"))
			{
				int eq = piece.indexOf('=');
				String n = dec(eq < 0 ? piece : piece.substring(0, eq));
				if (!n.isEmpty())
				{
					params.computeIfAbsent(n, k -> new ArrayList<>()).add(eq < 0 ? "" : dec(piece.substring(eq + 1)));
				}
			}
		}
	}

	/** URL-decodes leniently: the raw text when it does not decode. */
	static String dec(String s)
	{
		try
		{
			return java.net.URLDecoder.decode(s, "UTF-8");
		}
		catch (Exception e)
		{
			return s;
		}
	}

	private void accept()
	{
		while (!socket.isClosed())
		{
			try
			{
				Socket c = socket.accept();
				Thread t = new Thread(() -> serve(c), "standin-request");
				t.setDaemon(true);
				t.start();
			}
			catch (IOException e)
			{
				// closed by stop()
			}
		}
	}

	/** Reads one line (up to LF) as UTF-8 without its line end; null at end of stream. */
	private static String readLine(InputStream in) throws IOException
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n')
		{
			b.write(c);
		}
		if (c == -1 && b.size() == 0)
		{
			return null;
		}
		return b.toString(StandardCharsets.UTF_8).replaceAll("\r$", "");
	}

	/** One request per connection: parse, answer, close. */
	private void serve(Socket c)
	{
		try (c)
		{
			c.setSoTimeout(60000);
			InputStream in = new BufferedInputStream(c.getInputStream());
			String line = readLine(in);
			if (line == null || line.split(" ").length < 2)
			{
				return;
			}
			Map<String, String> headers = new HashMap<>();
			for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in))
			{
				int colon = h.indexOf(':');
				if (colon > 0)
				{
					headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
				}
			}
			Req r = new Req();
			r.method = line.split(" ")[0].toUpperCase();
			int end = line.lastIndexOf(" HTTP/");
			String target = line.substring(line.indexOf(' ') + 1, end > line.indexOf(' ') ? end : line.length())
					.replaceFirst("^https?://[^/]*", "");
			int q = target.indexOf('?');
			r.path = dec(q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
			r.parse(q < 0 ? null : target.substring(q + 1));
			if ("100-continue".equalsIgnoreCase(headers.get("expect")))
			{
				c.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			}
			if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding")))
			{
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in))
				{
					b.write(in.readNBytes(n));
				}
				r.body = b.toByteArray();
			}
			else
			{
				r.body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
			}
			String type = headers.get("content-type");
			if (r.body.length > 0 && (type == null || type.contains("x-www-form-urlencoded")))
			{
				r.parse(new String(r.body, StandardCharsets.UTF_8));
			}
			Object out;
			try
			{
				synchronized (this)
				{
					out = route(r);
				}
			}
			catch (Exception e)
			{
				out = err("1500", "服务器错误：" + e);
			}
			String status = "200 OK";
			if (out == null)
			{
				status = "404 Not Found";
				out = err("1404", "接口不存在");
			}
			byte[] b;
			type = "application/json;charset=UTF-8";
			if (out instanceof byte[])
			{
				b = (byte[]) out;
				type = r.path.startsWith("/download/") ? "application/octet-stream" : "image/png";
			}
			else if (out instanceof String)
			{
				b = ((String) out).getBytes(StandardCharsets.UTF_8);
				type = "text/html;charset=UTF-8";
			}
			else
			{
				b = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
			}
			OutputStream os = c.getOutputStream();
			os.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + b.length
					+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			if (!r.method.equals("HEAD"))
			{
				os.write(b);
			}
			os.flush();
		}
		catch (Exception e)
		{
			// the client went away or sent nonsense; nothing to answer
		}
	}

	private static Matcher match(String path, String regex)
	{
		Matcher m = Pattern.compile(regex).matcher(path);
		return m.matches() ? m : null;
	}

	/** Picks the handler for a path; null means no such endpoint. */
	private Object route(Req r)
	{
		String p = r.path;
		boolean post = r.method.equals("POST");
		switch (p)
		{
		case "/system/splashscreen.json":
			return ok().fluentPutAll(data.getJSONObject("splash"));
		case "/":
		case "/.json":
			return home(r);
		case "/system/checkVersion.json":
			return ok().fluentPut("appInfo", data.getJSONObject("appInfo"));
		case "/system/announcements.json":
			return ok().fluentPut("announcements", sorted(data.getJSONArray("announcements"), "createDate", true));
		case "/system/announcement.json":
			return ok().fluentPut("announcement", data.getJSONObject("announcement"));
		case "/api/v2/poster.json":
			return ok().fluentPut("poster", data.getJSONObject("poster"));
		case "/system/navigation.json":
			return J("status", data.get("navigationInfo") == null ? 1 : 0, "navigationInfo", data.get("navigationInfo"));
		case "/system/activities.json":
			return ok().fluentPut("pager", page(data.getJSONArray("activities"), r, 10));
		case "/api/v2/products.json":
			return products3();
		case "/checklogin.json":
			return checkLogin(r);
		case "/otp/checklogin":
			return codeLogin(r);
		case "/register/validatephone.json":
			return validatePhone(r);
		case "/register/identifyingcode.json":
			return issueCode(r.s("mobile"));
		case "/register/voice-code":
			if (!sign(r.s("mobile") + "&" + r.s("timestamp")).equals(r.s("sign")))
			{
				return err("1003", "签名错误");
			}
			return issueCode(r.s("mobile"));
		case "/register/completion.json":
			return register(r);
		case "/user.json":
			return editPassword(r);
		case "/forget/completion.json":
			return setPassword(r);
		case "/logout.json":
			return ok();
		case "/upload":
			return upload(r);
		case "/system/getsign.json":
			return getSign(r);
		case "/product/risk":
			return html("风险等级说明", "<p>1R 谨慎型 · 2R 稳健型 · 3R 平衡型 · 4R 进取型 · 5R 激进型</p>");
		case "/system/qa":
			return html("常见问题", "<h3>如何购买？</h3><p>选择产品，输入金额，绑定银行卡后支付。</p>");
		case "/page/about":
			return html("关于我们", "<p>一款理财应用。此页面由本地服务替身提供。</p>");
		case "/system/hongbao-ex.html":
			return html("红包说明", "<p>红包在投资满指定金额后可抵扣使用，过期作废。</p>");
		case "/address":
			return html("收货地址", "<p>暂无收货地址。</p>");
		case "/mall/orders":
			return html("兑换记录", "<p>暂无兑换记录。</p>");
		case "/h5page/regAgreement":
			return html("注册协议", "<p>用户注册即表示同意本协议。</p>");
		case "/payment/order/paystatus":
			return payStatus(r);
		case "/llpay/notify":
			return ok();
		case "/download/app.apk":
			return zip("/update");
		case "/download/skin.zip":
			return zip("/skin");
		case "/page/invitation":
			return html("邀请好友", "<p>" + mask(r.s("referee", "")) + " 邀请您注册，注册时填写邀请人手机号。</p>");
		default:
		}
		Matcher m;
		if ((m = match(p, "/api/v2/products/more/(\\w+)\\.json")) != null)
		{
			return more(r, m.group(1));
		}
		if ((m = match(p, "/products/(\\w+)\\.json")) != null)
		{
			return productDetails(m.group(1));
		}
		if ((m = match(p, "/api/v2/products/shopper/(\\w+)(\\.json)?")) != null)
		{
			return shoppers(m.group(1));
		}
		if ((m = match(p, "/products/(\\w+)/(description|insurance)")) != null)
		{
			JSONObject pr = find(products, "serial", m.group(1));
			return pr == null ? null : html(pr.getString("name"), m.group(2).equals("insurance")
					? "<p>承保机构：" + pr.getString("insurance") + "</p>" : "<p>" + pr.getString("_description") + "</p>");
		}
		if ((m = match(p, "/purchasingnotice/(\\w+)")) != null)
		{
			return html("购买须知", "<p>产品 " + m.group(1) + " 的购买须知：投资有风险，请谨慎选择。</p>");
		}
		if ((m = match(p, "/page/(\\w+)")) != null)
		{
			return html("活动 " + m.group(1), "<p>活动页面 " + m.group(1) + "。</p>");
		}
		if ((m = match(p, "/img/(\\w+)\\.png")) != null)
		{
			return png(m.group(1));
		}
		if ((m = match(p, "/uploads/(\\w+)")) != null)
		{
			JSONObject f = find(uploads, "id", m.group(1));
			return f == null ? null : f.getBytes("bytes");
		}
		if (p.equals("/center/message/all.json") || match(p, "/center/message/\\w+/rm\\.json") != null
				|| p.startsWith("/center/") || p.startsWith("/api/") || p.startsWith("/payment/")
				|| p.startsWith("/bank/") || p.startsWith("/llpay/") || p.equals("/system/feedback.json"))
		{
			JSONObject u = sessions.get(r.s("userKey", ""));
			if (u == null)
			{
				return p.endsWith(".json") || p.startsWith("/api/") ? err("1001", "请重新登录") : html("请登录", "<p>请重新登录</p>");
			}
			return userRoute(r, u, p, post);
		}
		return null;
	}

	/** Calls that need a valid userKey. */
	private Object userRoute(Req r, JSONObject u, String p, boolean post)
	{
		String mobile = u.getString("mobile");
		switch (p)
		{
		case "/center/user/information.json":
			return ok().fluentPut("user", userView(u, r.s("userKey"))).fluentPut("sex", u.getString("sex"))
					.fluentPut("qr_code_url", base + "/page/invitation?referee=" + mobile);
		case "/system/feedback.json":
			feedback.add(J("mobile", mobile, "content", r.s("content", ""), "contact", r.s("contact", ""), "URL",
					r.s("URL", ""), "createDate", System.currentTimeMillis()));
			return ok().fluentPut("msg", "感谢您的反馈");
		case "/payment/v3/mobile/creation.json":
			return createOrder(r, u);
		case "/center/trades.json":
			return trades(u);
		case "/center/v2/investments/redemption.json":
			return redeem(r, u);
		case "/center/assets.json":
			return assets(u);
		case "/center/v2/assets.json":
		case "/center/v2/investments.json":
			return investments(r, u);
		case "/center/v2/interests.json":
			return interests(r, u, false);
		case "/center/v2/currentinterests.json":
			return interests(r, u, true);
		case "/center/redpackets/v195.json":
		case "/center/redpackets/v195/history.json":
			return envelopeList(r, u, p.contains("history"));
		case "/api/redpackets/products.json":
			return envelopeProducts(r, u);
		case "/api/v210/bonusrecord/new":
			return ok().fluentPut("newBonusRecordCount", mine(envelopes, u).stream()
					.filter(e -> e.getBooleanValue("_new") && usable(e)).count());
		case "/center/v2/message.json":
			return ok().fluentPut("pager", page(sorted(mine(messages, u), "createDate", true), r, 20));
		case "/center/v2/message/get.json":
		{
			JSONObject msg = mineById(messages, u, r.s("id"));
			if (msg == null)
			{
				return err("1012", "消息不存在");
			}
			msg.put("readFlag", "true");
			return ok();
		}
		case "/center/message/all.json":
			mine(messages, u).forEach(x -> x.put("readFlag", "true"));
			return ok();
		case "/center/bankcards.json":
			return ok().fluentPut("bankcards", cardViews(u)).fluentPut("payBankInfo", data.getJSONArray("banks"));
		case "/bank/bindableList.json":
			return ok().fluentPut("bankList", data.getJSONArray("banks"));
		case "/center/banksign.json":
			return bankSign(r, u);
		case "/center/queryBankcardUnbindable.json":
		{
			List<JSONObject> fin = cardHoldings(u, r.s("bankId"));
			JSONArray list = new JSONArray();
			fin.forEach(h -> list.add(J("name", h.getString("name"), "amount", num(h.getDoubleValue("amount")),
					"income", money(income(h)), "statusStr", holdingStatus(h))));
			return ok().fluentPut("unbindable", fin.isEmpty() ? "1" : "0").fluentPut("financingList", list);
		}
		case "/center/bankcardUnbind.json":
		{
			JSONObject c = mineById(cards, u, r.s("bankId"));
			if (c == null)
			{
				return err("1012", "银行卡不存在");
			}
			if (!cardHoldings(u, c.getString("id")).isEmpty())
			{
				return err("1008", "该卡有未到期的理财，暂不能解绑");
			}
			cards.remove(c);
			return ok().fluentPut("msg", "解绑成功");
		}
		case "/center/v2/account.json":
			return ok().fluentPut("newMessage", unread(u)).fluentPut("credit", u.getString("credits"))
					.fluentPut("qr_code_url", base + "/page/invitation?referee=" + mobile);
		case "/center/credits.json":
			return ok().fluentPut("credit", J("credits", u.getString("credits")))
					.fluentPut("pager", page(sorted(mine(credits, u), "createDate", true), r, 20));
		case "/api/v210/shake":
			return shake(u, post);
		case "/center/duiba/autologin":
			return html("积分商城", "<p>" + mask(mobile) + " 的积分：" + u.getString("credits") + "</p>");
		default:
		}
		Matcher m;
		if ((m = match(p, "/center/v2/checkRookie/(\\w+)\\.json")) != null)
		{
			return hasPaid(u) ? err("1005", "该产品仅限新手购买") : ok();
		}
		if ((m = match(p, "/center/v2/investments/(\\w+)\\.json")) != null)
		{
			return investment(u, m.group(1));
		}
		if ((m = match(p, "/center/message/(\\w+)/rm\\.json")) != null)
		{
			JSONObject msg = mineById(messages, u, m.group(1));
			if (msg == null)
			{
				return err("1012", "消息不存在");
			}
			messages.remove(msg);
			return ok();
		}
		if ((m = match(p, "/llpay/h5AuthSignReturn/(\\w+)\\.json")) != null)
		{
			return bankSignReturn(r, u, m.group(1));
		}
		if ((m = match(p, "/center/financing/(\\w+)/(\\w+)")) != null)
		{
			JSONObject h = mineById(holdings, u, m.group(1));
			return h == null ? null : html("产品认购协议", "<p>甲方：" + u.getString("realName") + "</p><p>产品："
					+ h.getString("name") + "，金额 " + num(h.getDoubleValue("amount")) + " 元，协议 " + m.group(2) + "。</p>");
		}
		return null;
	}

	// ---------------------------------------------------------------- helpers

	static JSONObject J(Object... kv)
	{
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2)
		{
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static JSONObject ok()
	{
		return J("status", "0", "errorMsg", "");
	}

	static JSONObject err(String status, String msg)
	{
		return J("status", status, "errorMsg", msg);
	}

	static JSONObject find(List<JSONObject> list, String key, String value)
	{
		for (JSONObject o : list)
		{
			if (value != null && value.equals(o.getString(key)))
			{
				return o;
			}
		}
		return null;
	}

	static List<JSONObject> mine(List<JSONObject> list, JSONObject u)
	{
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : list)
		{
			if (u.getString("mobile").equals(o.getString("mobile")))
			{
				out.add(o);
			}
		}
		return out;
	}

	static JSONObject mineById(List<JSONObject> list, JSONObject u, String id)
	{
		return find(mine(list, u), "id", id);
	}

	/** A copy sorted by a numeric key. */
	static List<JSONObject> sorted(List<?> list, String key, boolean desc)
	{
		List<JSONObject> out = new ArrayList<>();
		list.forEach(o -> out.add((JSONObject) o));
		out.sort((a, b) -> Long.compare(a.getLongValue(key), b.getLongValue(key)) * (desc ? -1 : 1));
		return out;
	}

	/** One page; pageNumber below 1 means 1, and the page served is echoed. */
	static JSONObject page(List<?> all, Req r, int defSize)
	{
		int n = Math.max(1, r.i("pageNumber", 1));
		int size = r.i("pageSize", defSize);
		size = size < 1 ? defSize : size;
		int count = Math.max(1, (all.size() + size - 1) / size);
		List<Object> list = new ArrayList<>();
		for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++)
		{
			list.add(pub(all.get(i)));
		}
		return J("pageNumber", n, "pageSize", size, "pageCount", count, "totalCount", all.size(), "list", list);
	}

	/** The public part of a stored object: keys starting with '_' and the owner are left out. */
	static Object pub(Object o)
	{
		if (!(o instanceof JSONObject))
		{
			return o;
		}
		JSONObject c = new JSONObject(true);
		((JSONObject) o).forEach((k, v) ->
		{
			if (!k.startsWith("_") && !k.equals("mobile"))
			{
				c.put(k, v);
			}
		});
		return c;
	}

	static String num(double d)
	{
		return d == Math.rint(d) ? String.valueOf((long) d) : money(d);
	}

	static String money(double d)
	{
		return String.format("%.2f", d);
	}

	static String date(long ms, String pattern)
	{
		return new SimpleDateFormat(pattern).format(new Date(ms));
	}

	static String mask(String m)
	{
		return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
	}

	static String md5(String s)
	{
		try
		{
			byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
			{
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** MD5 of text + "&" + key, the agreed signing. */
	static String sign(String text)
	{
		return md5(text + "&" + System.getProperty("shark.sign.key", "shark-local-key"));
	}

	static String html(String title, String body)
	{
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
	}

	private String id(String prefix)
	{
		return prefix + (++seq);
	}

	/** A plain colored PNG named by the path, for banners, splash and poster images. */
	private static byte[] png(String name)
	{
		try
		{
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 80,
					java.awt.image.BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g = img.createGraphics();
			g.setColor(new java.awt.Color(0x404040 | (name.hashCode() & 0xbfbfbf)));
			g.fillRect(0, 0, 160, 80);
			g.dispose();
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", out);
			return out.toByteArray();
		}
		catch (IOException e)
		{
			return new byte[0];
		}
	}

	/** The files of a folder under the stand-in's data (stubs/data), by name, in a zip archive. */
	private static byte[] zip(String dir)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out))
		{
			java.io.File[] files = new java.io.File(StandInServer.class.getResource(dir).toURI()).listFiles();
			java.util.Arrays.sort(files);
			for (java.io.File f : files)
			{
				z.putNextEntry(new java.util.zip.ZipEntry(f.getName()));
				z.write(java.nio.file.Files.readAllBytes(f.toPath()));
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- users and account

	private JSONObject userByMobile(String mobile)
	{
		return find(users, "mobile", mobile);
	}

	private static boolean verified(JSONObject u)
	{
		return !u.getString("idCard").isEmpty();
	}

	private String newKey(JSONObject u)
	{
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, u);
		return key;
	}

	/** The user as the app reads it; unverified users get "" for name and id card. */
	private static JSONObject userView(JSONObject u, String key)
	{
		String m = u.getString("mobile");
		String name = u.getString("realName");
		String id = u.getString("idCard");
		boolean v = verified(u);
		return J("userKey", key, "mobile", mask(m), "mobileOriginal", m,
				"realName", v && name.length() > 0 ? name.charAt(0) + "*".repeat(name.length() - 1) : "",
				"realNameOriginal", v ? name : "",
				"idCard", v && id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : "",
				"idCardOriginal", v ? id : "", "sex", u.getString("sex"), "external", "u" + m,
				"hasPassword", u.getString("hasPassword"), "referee", u.getString("referee"),
				"createDate", u.getString("createDate"), "modifyDate", u.getString("modifyDate"));
	}

	private JSONObject loggedIn(JSONObject u)
	{
		return ok().fluentPut("user", userView(u, newKey(u)));
	}

	/** Checks and uses up the code for mobile. */
	private boolean useCode(String mobile, String code)
	{
		String[] c = codes.get(mobile);
		if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis())
		{
			return false;
		}
		codes.remove(mobile);
		verifiedAt.put(mobile, System.currentTimeMillis());
		return true;
	}

	private static boolean isMobile(String m)
	{
		return m != null && m.matches("1\\d{10}");
	}

	private Object issueCode(String mobile)
	{
		if (!isMobile(mobile))
		{
			return err("1006", "请输入正确的手机号码");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, new String[] { code, String.valueOf(System.currentTimeMillis() + CODE_LIFE) });
		issued.put(mobile, code);
		return ok().fluentPut("identifyingcode", code).fluentPut("telephone", mobile).fluentPut("validPeriod", CODE_LIFE / 60000);
	}

	private Object checkLogin(Req r)
	{
		JSONObject u = userByMobile(r.s("mobile"));
		if (u == null)
		{
			return err("1015", "该手机号尚未注册");
		}
		if (u.getString("password").isEmpty() || !u.getString("password").equals(r.s("password")))
		{
			return err("1014", "密码错误");
		}
		return loggedIn(u);
	}

	private Object codeLogin(Req r)
	{
		String mobile = r.s("mobile");
		if (!sign(mobile + "&" + r.s("code") + "&" + r.s("timestamp")).equals(r.s("sign")))
		{
			return err("1003", "签名错误");
		}
		if (!useCode(mobile, r.s("code")))
		{
			return err("1002", "验证码错误或已过期");
		}
		JSONObject u = userByMobile(mobile);
		if (u == null)
		{
			u = newUser(mobile, "", r.s("referee", ""));
		}
		return loggedIn(u);
	}

	private JSONObject newUser(String mobile, String password, String referee)
	{
		long now = System.currentTimeMillis();
		JSONObject u = J("mobile", mobile, "password", password, "realName", "", "idCard", "", "sex", "",
				"referee", referee, "hasPassword", String.valueOf(!password.isEmpty()), "createDate", now,
				"modifyDate", now, "credits", 0);
		users.add(u);
		for (Object o : data.getJSONArray("welcomeEnvelopes"))
		{
			JSONObject e = ((JSONObject) o).clone();
			e.put("id", id("B"));
			e.put("mobile", mobile);
			e.put("createDate", now);
			e.put("deadLine", now + 30 * DAY);
			envelopes.add(e);
		}
		return u;
	}

	private Object validatePhone(Req r)
	{
		String mobile = r.s("mobile");
		if (!isMobile(mobile))
		{
			return err("1006", "请输入正确的手机号码");
		}
		JSONObject u = userByMobile(mobile);
		if (u != null)
		{
			return err("1004", "该手机号已注册").fluentPut("isAuthen", String.valueOf(verified(u)));
		}
		return ok().fluentPut("isAuthen", "false").fluentPut("msg", "该手机号未注册");
	}

	private Object register(Req r)
	{
		String mobile = r.s("mobile");
		String password = r.s("password", "");
		if (!isMobile(mobile))
		{
			return err("1006", "请输入正确的手机号码");
		}
		if (userByMobile(mobile) != null)
		{
			return err("1004", "该手机号已注册");
		}
		if (password.length() < 6)
		{
			return err("1006", "密码至少6位");
		}
		if (!useCode(mobile, r.s("code")))
		{
			return err("1002", "验证码错误或已过期");
		}
		return loggedIn(newUser(mobile, password, r.s("referee", "")));
	}

	private Object editPassword(Req r)
	{
		String mobile = r.s("mobile");
		JSONObject u = userByMobile(mobile);
		if (u == null)
		{
			return err("1015", "该手机号尚未注册");
		}
		String password = r.s("password", "");
		if (password.length() < 6)
		{
			return err("1006", "密码至少6位");
		}
		if (verified(u) && "true".equals(r.s("isAuthen"))
				&& !u.getString("idCard").equalsIgnoreCase(r.s("idCard", "").trim()))
		{
			return err("1007", "身份证号码不正确");
		}
		if (!useCode(mobile, r.s("code")))
		{
			return err("1002", "验证码错误或已过期");
		}
		setPassword(u, password);
		return ok().fluentPut("msg", "密码已修改");
	}

	private void setPassword(JSONObject u, String password)
	{
		u.put("password", password);
		u.put("hasPassword", "true");
		u.put("modifyDate", System.currentTimeMillis());
	}

	/** A8: allowed when the user has no password yet or passed a code in the last 10 minutes. */
	private Object setPassword(Req r)
	{
		JSONObject u = userByMobile(r.s("mobile"));
		if (u == null)
		{
			return err("1015", "该手机号尚未注册");
		}
		String password = r.s("password", "");
		if (password.length() < 6)
		{
			return err("1006", "密码至少6位");
		}
		Long at = verifiedAt.get(u.getString("mobile"));
		if ("true".equals(u.getString("hasPassword")) && (at == null || at < System.currentTimeMillis() - 600000L))
		{
			return err("1002", "请先验证手机号码");
		}
		setPassword(u, password);
		return ok().fluentPut("msg", "密码已设置");
	}

	// ---------------------------------------------------------------- home and products

	private int unread(JSONObject u)
	{
		int n = 0;
		for (JSONObject m : mine(messages, u))
		{
			n += "true".equals(m.getString("readFlag")) ? 0 : 1;
		}
		return n;
	}

	private Object home(Req r)
	{
		JSONObject u = sessions.get(r.s("userKey", ""));
		JSONArray featured = new JSONArray();
		for (Object s : data.getJSONArray("competitive"))
		{
			featured.add(productView(find(products, "serial", (String) s)));
		}
		return ok().fluentPut("bannerList", data.getJSONArray("banners"))
				.fluentPut("competitiveProducts", J("list", featured))
				.fluentPut("investRanking", data.getJSONArray("investRanking"))
				.fluentPut("interestRanking", data.getJSONArray("interestRanking"))
				.fluentPut("yesterdayInterest", u == null ? "0.00" : money(yesterday(u)))
				.fluentPut("newMessage", u == null ? 0 : unread(u));
	}

	/** Brings the product's status up to date from its sales and start time, then its public view. */
	private static Object productView(JSONObject p)
	{
		String s = p.getString("status");
		if (s.equals("PRESELL") && p.getLongValue("startTime") <= System.currentTimeMillis())
		{
			s = "ONSELL";
		}
		if (s.equals("ONSELL") && p.getDoubleValue("soldAmount") >= p.getDoubleValue("totalAmount"))
		{
			s = "SOLDOUT";
		}
		p.put("status", s);
		p.put("finalStatus", s);
		return pub(p);
	}

	private List<Object> productsIn(String... statuses)
	{
		List<Object> out = new ArrayList<>();
		for (JSONObject p : products)
		{
			productView(p);
			if (List.of(statuses).contains(p.getString("status")))
			{
				out.add(productView(p));
			}
		}
		return out;
	}

	private Object products3()
	{
		JSONArray recent = new JSONArray();
		recent.addAll(data.getJSONArray("recentbusiness"));
		for (JSONObject b : sorted(buyers, "time", true))
		{
			String n = b.getString("realName");
			recent.add(0, J("realName", n.isEmpty() ? mask(b.getString("mobile")) : n.charAt(0) + "**", "amount",
					num(b.getDoubleValue("amount"))));
		}
		return ok().fluentPut("onsell_list", productsIn("PRESELL", "ONSELL"))
				.fluentPut("soldout_list", productsIn("SOLDOUT")).fluentPut("honour_list", productsIn("HONOUR"))
				.fluentPut("recentbusiness", recent.subList(0, Math.min(10, recent.size())));
	}

	private Object more(Req r, String type)
	{
		List<Object> list = type.equals("3") ? productsIn("HONOUR")
				: type.equals("4") ? productsIn("SOLDOUT") : productsIn("PRESELL", "ONSELL");
		return ok().fluentPut("pager", page(list, r, 10));
	}

	private Object productDetails(String serial)
	{
		JSONObject p = find(products, "serial", serial);
		if (p == null)
		{
			return err("1012", "产品不存在");
		}
		JSONArray act = p.getJSONArray("_activity");
		return ok().fluentPut("product", productView(p)).fluentPut("activity", act == null ? new JSONArray() : act)
				.fluentPut("settlementDate", String.valueOf(System.currentTimeMillis() + p.getIntValue("term") * DAY));
	}

	private Object shoppers(String serial)
	{
		JSONArray list = new JSONArray();
		for (JSONObject b : sorted(buyers, "time", true))
		{
			if (serial.equals(b.getString("serial")))
			{
				list.add(J("createDate", date(b.getLongValue("time"), "yyyy-MM-dd HH:mm"), "mobile",
						mask(b.getString("mobile")), "amount", num(b.getDoubleValue("amount"))));
			}
		}
		return ok().fluentPut("result", list);
	}

	// ---------------------------------------------------------------- orders and holdings

	private boolean hasPaid(JSONObject u)
	{
		return !mine(holdings, u).isEmpty();
	}

	private static boolean usable(JSONObject e)
	{
		return !List.of("已过期", "已使用").contains(e.getString("status"))
				&& e.getLongValue("deadLine") > System.currentTimeMillis();
	}

	private Object createOrder(Req r, JSONObject u)
	{
		JSONObject p = find(products, "serial", r.s("serial"));
		if (p == null)
		{
			return err("1012", "产品不存在");
		}
		productView(p);
		if (!p.getString("status").equals("ONSELL"))
		{
			return err("1009", "该产品当前不可购买");
		}
		double amount;
		try
		{
			amount = Double.parseDouble(r.s("amount", "").trim());
		}
		catch (NumberFormatException e)
		{
			return err("1006", "请输入购买金额");
		}
		double left = p.getDoubleValue("totalAmount") - p.getDoubleValue("soldAmount");
		if (amount < p.getDoubleValue("minAmount") || amount > left)
		{
			return err("1009", "购买金额须在" + p.getString("minAmount") + "元到" + num(left) + "元之间");
		}
		if ("true".equals(p.getString("rookie")) && hasPaid(u))
		{
			return err("1005", "该产品仅限新手购买");
		}
		double cash = 0;
		JSONArray ids = new JSONArray();
		for (String id : r.all("bonusRecordId"))
		{
			if (id.isEmpty())
			{
				continue;
			}
			JSONObject e = mineById(envelopes, u, id);
			if (e == null || !usable(e))
			{
				return err("1011", "红包不可用");
			}
			cash += e.getDoubleValue("cash");
			ids.add(id);
		}
		if (cash > amount)
		{
			return err("1011", "购买金额不足以使用所选红包");
		}
		String cardId = r.s("bankCardId", "");
		JSONObject o = J("orderNumber", id("O") + System.currentTimeMillis() % 100000, "mobile", u.getString("mobile"),
				"serial", p.getString("serial"), "amount", amount, "status", "CONFIRM", "statusStr", "待支付",
				"createDate", System.currentTimeMillis(), "bonusRecordIds", ids);
		if (!cardId.isEmpty())
		{
			if (mineById(cards, u, cardId) == null)
			{
				return err("1012", "银行卡不存在");
			}
			o.put("cardId", cardId);
		}
		else
		{
			String number = r.s("cardNumber", "").replace(" ", "");
			if (!number.matches("\\d{12,19}"))
			{
				return err("1006", "请输入正确的银行卡号");
			}
			if (!verified(u) && (r.s("realName", "").isEmpty() || !r.s("idCard", "").matches("\\d{17}[\\dXx]")))
			{
				return err("1006", "请输入真实姓名和身份证号码");
			}
			if (verified(u) && !r.s("idCard", u.getString("idCard")).equalsIgnoreCase(u.getString("idCard")))
			{
				return err("1007", "身份证号码与实名信息不符");
			}
			o.put("cardNumber", number);
			o.put("realName", r.s("realName"));
			o.put("idCard", r.s("idCard"));
		}
		orders.add(o);
		String url = base + "/payment/order/paystatus?orderNumber=" + o.getString("orderNumber") + "&userKey=" + r.s("userKey");
		return ok().fluentPut("comfirmPayUrl", "").fluentPut("payRequestUrl", url);
	}

	private Object payStatus(Req r)
	{
		JSONObject o = find(orders, "orderNumber", r.s("orderNumber"));
		JSONObject u = sessions.get(r.s("userKey", ""));
		if (o == null || u == null || !u.getString("mobile").equals(o.getString("mobile")))
		{
			return html("订单不存在", "<p>找不到该订单。</p>");
		}
		JSONObject p = find(products, "serial", o.getString("serial"));
		return html("订单 " + o.getString("orderNumber"), "<p>产品：" + p.getString("name") + "</p><p>金额："
				+ num(o.getDoubleValue("amount")) + " 元</p><p id=\"status\">状态：" + o.getString("statusStr") + "</p>");
	}

	private JSONObject addCard(JSONObject u, String number, String mobile)
	{
		String code = "";
		for (Map.Entry<String, Object> bin : data.getJSONObject("bins").entrySet())
		{
			code = number.startsWith(bin.getKey()) ? (String) bin.getValue() : code;
		}
		JSONObject bank = find(banks(), "bankCode", code);
		bank = bank == null ? banks().get(0) : bank;
		JSONObject c = find(mine(cards, u), "cardNumber", number);
		if (c == null)
		{
			c = J("id", id("C"), "mobile", u.getString("mobile"), "phone", mobile, "bankCode",
					bank.getString("bankCode"), "bankName", bank.getString("bankName"), "cardNumber", number,
					"maxPayInfo", bank.getString("maxPayInfo"), "useable", bank.getString("useable"));
			cards.add(c);
		}
		return c;
	}

	private List<JSONObject> banks()
	{
		return sorted(data.getJSONArray("banks"), "id", false);
	}

	private JSONArray cardViews(JSONObject u)
	{
		JSONArray a = new JSONArray();
		for (JSONObject c : mine(cards, u))
		{
			JSONObject v = (JSONObject) pub(c);
			v.remove("phone");
			v.put("mobile", c.getString("phone"));
			v.put("certId", u.getString("idCard"));
			v.put("user", J("realName", u.getString("realName")));
			a.add(v);
		}
		return a;
	}

	private void addHolding(JSONObject u, JSONObject p, double amount, String cardId, long time, String order)
	{
		double rate = Double.parseDouble(p.getString("interestRate"))
				+ Double.parseDouble(p.getString("bonusRate") == null ? "0" : p.getString("bonusRate"));
		holdings.add(J("id", id("H"), "mobile", u.getString("mobile"), "serial", p.getString("serial"), "name",
				p.getString("name"), "category", p.getString("category"), "amount", amount, "_rate", rate, "term",
				p.getIntValue("term"), "_time", time, "_redeemed", 0L, "_cardId", cardId, "_order", order));
	}

	private static boolean current(JSONObject h)
	{
		return "CURRENT".equals(h.getString("category"));
	}

	/** The end of accrual: redemption, maturity or now. */
	private static long accrualEnd(JSONObject h)
	{
		long end = h.getLongValue("_redeemed") > 0 ? h.getLongValue("_redeemed") : System.currentTimeMillis();
		return current(h) ? end : Math.min(end, h.getLongValue("_time") + h.getIntValue("term") * DAY);
	}

	/** income = amount × rate × days / 365. */
	private static double income(JSONObject h)
	{
		long days = Math.max(0, (accrualEnd(h) - h.getLongValue("_time")) / DAY);
		return h.getDoubleValue("amount") * h.getDoubleValue("_rate") * days / 365;
	}

	private static double daily(JSONObject h, long dayStart)
	{
		boolean on = h.getLongValue("_time") <= dayStart && dayStart + DAY <= accrualEnd(h);
		return on ? h.getDoubleValue("amount") * h.getDoubleValue("_rate") / 365 : 0;
	}

	private static long today()
	{
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(java.util.Calendar.HOUR_OF_DAY, 0);
		c.set(java.util.Calendar.MINUTE, 0);
		c.set(java.util.Calendar.SECOND, 0);
		c.set(java.util.Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	private double yesterday(JSONObject u)
	{
		double sum = 0;
		for (JSONObject h : mine(holdings, u))
		{
			sum += daily(h, today() - DAY);
		}
		return sum;
	}

	private static String holdingStatus(JSONObject h)
	{
		if (current(h))
		{
			return h.getLongValue("_redeemed") > 0 ? "已赎回" : "可赎回";
		}
		long end = h.getLongValue("_time") + h.getIntValue("term") * DAY;
		long now = System.currentTimeMillis();
		return now < end ? "收益中" : now < end + 3 * DAY ? "兑付中" : "已兑付";
	}

	private static boolean active(JSONObject h)
	{
		return List.of("收益中", "可赎回", "兑付中").contains(holdingStatus(h));
	}

	private List<JSONObject> cardHoldings(JSONObject u, String cardId)
	{
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject h : mine(holdings, u))
		{
			if (active(h) && cardId != null && cardId.equals(h.getString("_cardId")))
			{
				out.add(h);
			}
		}
		return out;
	}

	private static JSONObject holdingItem(JSONObject h)
	{
		String s = holdingStatus(h);
		long t = h.getLongValue("_time");
		long end = t + h.getIntValue("term") * DAY;
		return J("id", h.getString("id"), "name", h.getString("name"), "amount", num(h.getDoubleValue("amount")),
				"income", money(income(h)), "interest", money(income(h)), "status", s,
				"color", s.equals("收益中") || s.equals("可赎回") ? "ff6a00" : s.equals("兑付中") ? "3a8ee6" : "999999",
				"createDate", date(t, "yyyy-MM-dd HH:mm:ss"), "expiredDate", date(end, "yyyy-MM-dd"),
				"valueDate", date(t, "yyyy-MM-dd"), "category", h.getString("category"),
				"settlementDate", String.valueOf(end));
	}

	private Object trades(JSONObject u)
	{
		JSONArray list = new JSONArray();
		for (JSONObject o : sorted(mine(orders, u), "createDate", true))
		{
			JSONObject c = find(cards, "id", o.getString("cardId"));
			String number = c != null ? c.getString("cardNumber") : o.getString("cardNumber");
			list.add(J("id", orders.indexOf(o) + 1, "orderNumber", o.getString("orderNumber"), "amount",
					num(o.getDoubleValue("amount")), "createDate", o.getString("createDate"), "status",
					o.getString("status"), "statusStr", o.getString("statusStr"), "product",
					J("serial", o.getString("serial"), "name", find(products, "serial", o.getString("serial")).getString("name")),
					"bankcard", J("bankName", c == null ? "" : c.getString("bankName"), "cardNumber", number,
							"bankCode", c == null ? "" : c.getString("bankCode"))));
		}
		return ok().fluentPut("trades", list);
	}

	private Object redeem(Req r, JSONObject u)
	{
		JSONObject h = mineById(holdings, u, r.s("id"));
		if (h == null || !current(h) || !"可赎回".equals(holdingStatus(h)))
		{
			return err("1012", "该理财不可赎回");
		}
		h.put("_redeemed", System.currentTimeMillis());
		return ok().fluentPut("msg", "赎回成功");
	}

	private Object assets(JSONObject u)
	{
		double assets = 0, income = 0, interest = 0, red = 0;
		for (JSONObject h : mine(holdings, u))
		{
			income += income(h);
			if (active(h))
			{
				assets += h.getDoubleValue("amount") + income(h);
				interest += income(h);
			}
		}
		int fresh = 0;
		for (JSONObject e : mine(envelopes, u))
		{
			if (usable(e))
			{
				red += e.getDoubleValue("amount");
				fresh += e.getBooleanValue("_new") ? 1 : 0;
			}
		}
		return ok().fluentPut("result", J("yesterdayInterest", money(yesterday(u)), "assets", money(assets), "income",
				money(income), "credit", u.getString("credits"), "interest", money(interest)))
				.fluentPut("realName", u.getString("realName")).fluentPut("newMessage", String.valueOf(unread(u)))
				.fluentPut("redEnvelopeAmount", num(red)).fluentPut("newRedEnvelopeNumber", String.valueOf(fresh));
	}

	/** E2 and E3: holdings with totals, filtered by status group and ordered. */
	private Object investments(Req r, JSONObject u)
	{
		int s = r.i("status", 0);
		List<String> group = s == 1 ? List.of("兑付中", "还款中") : s == 2 ? List.of("收益中", "可赎回")
				: s == 3 ? List.of("已兑付", "已还款", "已赎回") : null;
		double assets = 0, interest = 0, investment = 0;
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject h : sorted(mine(holdings, u), "_time", true))
		{
			interest += income(h);
			if (active(h))
			{
				assets += h.getDoubleValue("amount") + income(h);
				investment += h.getDoubleValue("amount");
			}
			if (group == null || group.contains(holdingStatus(h)))
			{
				list.add(holdingItem(h));
			}
		}
		if (r.i("order", 1) == 2)
		{
			list = sorted(list, "settlementDate", false);
		}
		return ok().fluentPut("assets", money(assets)).fluentPut("interest", money(interest))
				.fluentPut("investment", num(investment)).fluentPut("income", money(interest))
				.fluentPut("pager", page(list, r, 20));
	}

	private Object investment(JSONObject u, String id)
	{
		JSONObject h = mineById(holdings, u, id);
		if (h == null)
		{
			return err("1012", "理财记录不存在");
		}
		JSONObject c = find(cards, "id", h.getString("_cardId"));
		long t = h.getLongValue("_time");
		String s = holdingStatus(h);
		return ok().fluentPut("investment", J("id", h.getString("id"), "serial", h.getString("serial"), "name",
				h.getString("name"), "amount", num(h.getDoubleValue("amount")), "bankCode",
				c == null ? "" : c.getString("bankCode"), "cardNumber", c == null ? "" : c.getString("cardNumber"),
				"term", h.getString("term"), "income", money(income(h)), "category", h.getString("category"),
				"status", s, "comment", "", "tooltip", current(h) ? "随时可赎回，赎回后停止计息" : "到期后3个工作日内兑付至银行卡",
				"createDate", String.valueOf(t), "settlementDate", String.valueOf(t + h.getIntValue("term") * DAY),
				"protocols", List.of(J("id", "1", "title", "产品认购协议"))));
	}

	/** E5 (days −1, 7, 30) and E6 (demand products, by name). */
	private Object interests(Req r, JSONObject u, boolean currentOnly)
	{
		int days = r.i("days", -1);
		days = days < 0 || days > 365 ? 365 : days;
		List<JSONObject> list = new ArrayList<>();
		double total = 0;
		for (int i = 1; i <= days; i++)
		{
			long day = today() - i * DAY;
			double sum = 0;
			for (JSONObject h : mine(holdings, u))
			{
				if (currentOnly && current(h) && daily(h, day) > 0)
				{
					list.add(J("valueDate", date(day, "yyyy-MM-dd"), "name", h.getString("name"), "income",
							money(daily(h, day))));
				}
				sum += currentOnly && !current(h) ? 0 : daily(h, day);
			}
			total += sum;
			if (!currentOnly && sum > 0)
			{
				list.add(J("valueDate", date(day, "yyyy-MM-dd"), "interest", money(sum)));
			}
		}
		return ok().fluentPut("income", money(total)).fluentPut("pager", page(list, r, 20));
	}

	// ---------------------------------------------------------------- envelopes, cards, credits

	private Object envelopeList(Req r, JSONObject u, boolean history)
	{
		List<JSONObject> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (JSONObject e : sorted(mine(envelopes, u), "createDate", true))
		{
			if (usable(e) == history)
			{
				continue;
			}
			if (!history)
			{
				e.put("_new", false);
			}
			JSONObject v = (JSONObject) pub(e);
			long dead = e.getLongValue("deadLine");
			v.put("status", usable(e) ? "未使用" : "已使用".equals(e.getString("status")) ? "已使用" : "已过期");
			v.put("createDate", date(e.getLongValue("createDate"), "yyyy-MM-dd"));
			v.put("deadLine", date(dead, "yyyy-MM-dd"));
			v.put("remainingDays", String.valueOf(Math.max(0, (dead - now) / DAY)));
			list.add(v);
		}
		JSONObject pager = page(list, r, 20);
		pager.put("pageNumber", pager.getString("pageNumber"));
		return ok().fluentPut("pager", pager);
	}

	private Object envelopeProducts(Req r, JSONObject u)
	{
		double cash = 0;
		JSONObject special = null;
		for (String id : r.all("bonusRecordId"))
		{
			JSONObject e = mineById(envelopes, u, id);
			if (e != null)
			{
				cash += e.getDoubleValue("cash");
				special = special == null && !"普通".equals(e.getString("productCategoryName")) ? e : special;
			}
		}
		List<Object> list = new ArrayList<>();
		for (Object o : productsIn("ONSELL"))
		{
			JSONObject p = (JSONObject) o;
			JSONArray cats = special == null ? null : special.getJSONArray("_categories");
			if (cats == null || cats.contains(p.getString("category")))
			{
				list.add(p);
			}
		}
		return ok().fluentPut("products", list).fluentPut("bonusCount", String.valueOf(r.all("bonusRecordId").size()))
				.fluentPut("buyAmount", num(cash));
	}

	private Object bankSign(Req r, JSONObject u)
	{
		String number = r.s("cardNumber", "").replace(" ", "");
		String name = r.s("realName", "").trim();
		String idCard = r.s("idCard", "").trim();
		if (!number.matches("\\d{12,19}"))
		{
			return err("1006", "请输入正确的银行卡号");
		}
		if (verified(u) ? !idCard.isEmpty() && !idCard.equalsIgnoreCase(u.getString("idCard"))
				: name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]"))
		{
			return err(verified(u) ? "1007" : "1006", verified(u) ? "身份证号码与实名信息不符" : "请输入真实姓名和身份证号码");
		}
		String no = id("S") + System.currentTimeMillis() % 100000;
		signing.put(no, J("mobile", u.getString("mobile"), "cardNumber", number, "realName", name, "idCard", idCard));
		JSONObject info = J("no_order", no, "oid_partner", "201500000001", "user_id", u.getString("mobile"),
				"acct_name", verified(u) ? u.getString("realName") : name, "id_no", verified(u) ? u.getString("idCard") : idCard,
				"id_type", "0", "card_no", number, "dt_order", date(System.currentTimeMillis(), "yyyyMMddHHmmss"),
				"info_order", "绑定银行卡", "money_order", "0.01", "name_goods", "绑卡认证",
				"notify_url", base + "/llpay/notify", "busi_partner", "101001", "flag_modify", "1", "sign_type", "MD5");
		info.put("sign", sign(no + "&" + info.getString("card_no")));
		return ok().fluentPut("paymentInfo", info);
	}

	private Object bankSignReturn(Req r, JSONObject u, String no)
	{
		JSONObject s = signing.get(no);
		if (s == null || !s.getString("mobile").equals(u.getString("mobile")))
		{
			return err("1012", "绑卡请求不存在");
		}
		if (!"0000".equals(r.s("status", r.s("ret_code"))))
		{
			return err("1009", r.s("ret_msg", "绑卡失败"));
		}
		signing.remove(no);
		if (!verified(u))
		{
			u.put("realName", s.getString("realName"));
			u.put("idCard", s.getString("idCard"));
			u.put("modifyDate", System.currentTimeMillis());
		}
		addCard(u, s.getString("cardNumber"), u.getString("mobile"));
		return ok().fluentPut("msg", "绑卡成功").fluentPut("user", userView(u, r.s("userKey")));
	}

	private void addCredit(JSONObject u, int change, String operation, String description, long time)
	{
		u.put("credits", u.getIntValue("credits") + change);
		credits.add(J("id", id("R"), "mobile", u.getString("mobile"), "createDate", String.valueOf(time), "description",
				description, "operation", operation, "creditChanges", (change > 0 ? "+" : "") + change));
	}

	/** I3 reads the shakes left today; I4 uses one and may win credits (prizes cycle through the data list). */
	private Object shake(JSONObject u, boolean post)
	{
		String today = date(System.currentTimeMillis(), "yyyy-MM-dd");
		if (!today.equals(u.getString("_shakeDay")))
		{
			u.put("_shakeDay", today);
			u.put("_shakeLeft", data.getIntValue("shakesPerDay"));
		}
		int left = u.getIntValue("_shakeLeft");
		if (!post)
		{
			return ok().fluentPut("count", left).fluentPut("credits", u.getIntValue("credits")).fluentPut("date", null);
		}
		if (left <= 0)
		{
			return err("1010", "今天的次数已用完，明天再来").fluentPut("count", 0);
		}
		u.put("_shakeLeft", left - 1);
		JSONArray prizes = data.getJSONArray("shakePrizes");
		int n = u.getIntValue("_shakes");
		u.put("_shakes", n + 1);
		int prize = prizes.getIntValue(n % prizes.size());
		if (prize <= 0)
		{
			return err("1", "很遗憾，没有摇中").fluentPut("count", left - 1).fluentPut("credits", 0);
		}
		addCredit(u, prize, "BUY", "摇一摇奖励", System.currentTimeMillis());
		return ok().fluentPut("count", left - 1).fluentPut("credits", prize);
	}

	// ---------------------------------------------------------------- uploads

	private Object getSign(Req r)
	{
		String policy = Base64.getEncoder().encodeToString(r.s("param", "{}").getBytes(StandardCharsets.UTF_8));
		return ok().fluentPut("bucket", "images-bucket").fluentPut("policy", policy).fluentPut("signature", sign(policy));
	}

	/**
	 * Keeps the file of a multipart upload (policy, signature, file) whose signature is the one getSign gave for
	 * its policy; it is served back under /uploads/ID, its "path".
	 */
	private Object upload(Req r)
	{
		Map<String, byte[]> parts = multipart(r.body);
		String policy = new String(parts.getOrDefault("policy", new byte[0]), StandardCharsets.UTF_8);
		if (parts.get("file") == null || !sign(policy).equals(new String(parts.getOrDefault("signature", new byte[0]),
				StandardCharsets.UTF_8)))
		{
			return err("1003", "签名错误");
		}
		String id = id("F");
		uploads.add(J("id", id, "bytes", parts.get("file"), "createDate", System.currentTimeMillis()));
		return ok().fluentPut("code", 200).fluentPut("url", "/uploads/" + id).fluentPut("path", "/uploads/" + id);
	}

	/** The fields of a multipart/form-data body by name; the boundary is the body's first line. */
	static Map<String, byte[]> multipart(byte[] body)
	{
		String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
		Map<String, byte[]> parts = new HashMap<>();
		int eol = text.indexOf("\r\n", 2);
		for (String part : eol < 0 ? new String[0] : text.split(Pattern.quote(text.substring(0, eol))))
		{
			int head = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head > 0 && m.find() && m.start() < head)
			{
				parts.put(m.group(1), part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		return parts;
	}
}
