// Part of the replacement server for the app's backend (stubs/server): delivery addresses per
// user and the district list, kept in memory. Written from the app's AddressApi
// (user_addresses...) with the Address model {id, name, phone, province, city, county, address,
// defaultAddress}, and DistrictApi (district/pullurl, then the list at the URL it gives, as
// District {value:{name}, children}). A user with addresses always has one default: the first
// address becomes it, and deleting the default passes it to the oldest one left.
package com.wuniuedu.android.math.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AddressBook {
    static final String ADDRESSES = "/common/android/v3/user_addresses";
    static final String PULL_URL = "/common/android/v3/district/pullurl";
    static final String DISTRICTS = "/common/android/v3/district/list";
    /** The list's version travels in its URL, so a new version is a new URL. */
    static final int DISTRICT_VERSION = 1;
    static final String[] FIELDS = {"name", "phone", "province", "city", "county", "address"};
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ONE = Pattern.compile("^/(\\d+)/(update|default|delete)$");

    /** province, then "city: county, county ..." lines. */
    private static final String[][] DISTRICT_DATA = {
            {"北京市", "北京市: 东城区, 西城区, 朝阳区, 海淀区"},
            {"广东省", "广州市: 天河区, 越秀区, 海珠区", "深圳市: 南山区, 福田区"},
            {"浙江省", "杭州市: 西湖区, 上城区", "宁波市: 海曙区, 鄞州区"},
    };

    /** One stored address. */
    public static final class Address {
        public final long id;
        public final long userId;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public boolean defaultAddress;

        Address(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.putAll(fields);
            json.put("defaultAddress", defaultAddress);
            return json;
        }
    }

    private final List<Address> addresses = new ArrayList<>();
    private long nextId = 1;

    // ---- test hooks ----

    /** This user's addresses, oldest first. */
    public synchronized List<Address> addresses(long userId) {
        List<Address> mine = new ArrayList<>();
        for (Address address : addresses) {
            if (address.userId == userId) {
                mine.add(address);
            }
        }
        return mine;
    }

    // ---- dispatch ----

    /** The district list needs no session; addresses do (account null: 401). */
    synchronized Backend.Reply handle(RecordedRequest request, Backend.Account account) {
        boolean post = "POST".equals(request.method);
        String path = request.path;
        if (!post && path.equals(PULL_URL)) {
            return Backend.ok("https://keapi." + Backend.COOKIE_DOMAIN + DISTRICTS + "?v=" + DISTRICT_VERSION);
        } else if (!post && path.equals(DISTRICTS)) {
            return Backend.ok(districts());
        } else if (!path.startsWith(ADDRESSES)) {
            return null;
        }
        if (account == null) {
            return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        String op = path.substring(ADDRESSES.length());
        if (op.isEmpty()) {
            if (!post) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Address address : addresses(account.userId)) {
                    list.add(address.toJson());
                }
                return Backend.ok(list);
            }
            Map<String, String> form = form(request.body);
            String refusal = refusal(form);
            if (refusal != null) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, refusal);
            }
            Address address = new Address(nextId++, account.userId);
            copy(form, address);
            address.defaultAddress = addresses(account.userId).isEmpty();
            addresses.add(address);
            return Backend.ok(address.toJson());
        }
        Matcher matcher = ONE.matcher(op);
        if (!post || !matcher.matches()) {
            return null;
        }
        Address address = find(account.userId, Long.parseLong(matcher.group(1)));
        if (address == null) {
            return Backend.fail(Backend.CODE_NOT_FOUND, "地址不存在");
        }
        switch (matcher.group(2)) {
            case "update": {
                Map<String, String> form = form(request.body);
                String refusal = refusal(form);
                if (refusal != null) {
                    return Backend.fail(Backend.CODE_BAD_REQUEST, refusal);
                }
                copy(form, address);
                return Backend.ok(true);
            }
            case "default":
                for (Address other : addresses(account.userId)) {
                    other.defaultAddress = other == address;
                }
                return Backend.ok(true);
            default:
                addresses.remove(address);
                List<Address> left = addresses(account.userId);
                if (address.defaultAddress && !left.isEmpty()) {
                    left.get(0).defaultAddress = true;
                }
                return Backend.ok(true);
        }
    }

    private Address find(long userId, long id) {
        for (Address address : addresses(userId)) {
            if (address.id == id) {
                return address;
            }
        }
        return null;
    }

    /** Why the form is refused, or null: every field is needed, the phone a mobile number. */
    private static String refusal(Map<String, String> form) {
        for (String field : FIELDS) {
            String value = form.get(field);
            if (value == null || value.trim().isEmpty()) {
                return "请填写完整的信息";
            }
        }
        return PHONE.matcher(form.get("phone")).matches() ? null : "请填写准确的手机号";
    }

    private static void copy(Map<String, String> form, Address address) {
        for (String field : FIELDS) {
            address.fields.put(field, form.get(field));
        }
    }

    private static List<Map<String, Object>> districts() {
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (String[] province : DISTRICT_DATA) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (String line : Arrays.asList(province).subList(1, province.length)) {
                String[] cityAndCounties = line.split(": ");
                List<Map<String, Object>> counties = new ArrayList<>();
                for (String county : cityAndCounties[1].split(", ")) {
                    counties.add(district(county, null));
                }
                cities.add(district(cityAndCounties[0], counties));
            }
            provinces.add(district(province[0], cities));
        }
        return provinces;
    }

    private static Map<String, Object> district(String name, List<Map<String, Object>> children) {
        Map<String, Object> district = new LinkedHashMap<>();
        district.put("value", java.util.Collections.singletonMap("name", name));
        district.put("children", children);
        return district;
    }

    static Map<String, String> form(String body) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
