// Stand-in for the app's server (RestManager.Base_url, the 18 endpoints of Api), which cannot be had: answers in memory from stubs/server/seed.json.
package com.brivevio.assitenzamedica.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.UploadContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    private static String baseUrl;
    /** The seed, plus the arrays filled while it runs: users, bookings, complaints, registrations. */
    private static JsonObject db;
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> uploadTypes = new HashMap<>();

    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : new String[]{"users", "bookings", "complaints", "registrations"}) db.add(k, new JsonArray());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/webservices/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/";
            System.setProperty("assitenzamedica.base_url", baseUrl);
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/webservices/".length()).replaceAll("/+$", "");
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("images/") && path.endsWith(".png")) {
                body = png(path);
                type = "image/png";
            } else if (path.startsWith("uploads/")) {
                synchronized (StubServer.class) {
                    body = uploads.get(path.substring(8));
                    type = uploadTypes.get(path.substring(8));
                }
                if (body == null) throw new Fail("404", "File not found");
            } else {
                Map<String, String> p = new HashMap<>();
                Map<String, FileItem> files = new HashMap<>();
                parse(ex, p, files);
                JsonObject r;
                synchronized (StubServer.class) {
                    try {
                        r = answer(path, p, files);
                    } catch (Fail f) {
                        r = result(f.status, f.getMessage());
                        if (path.equals("myProfile.php")) r.addProperty("message", f.getMessage());
                    }
                }
                if (r == null) throw new Fail("404", "Unknown endpoint");
                body = r.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = 404;
            body = result(f.status, f.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = result("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", code == 200 ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(HttpExchange ex, Map<String, String> p, Map<String, FileItem> files) throws Exception {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            UploadContext context = new UploadContext() {
                public String getCharacterEncoding() {
                    return "UTF-8";
                }

                public String getContentType() {
                    return contentType;
                }

                public long contentLength() {
                    String length = ex.getRequestHeaders().getFirst("Content-Length");
                    return length == null ? -1 : Long.parseLong(length);
                }

                public int getContentLength() {
                    return (int) contentLength();
                }

                public InputStream getInputStream() {
                    return ex.getRequestBody();
                }
            };
            // parseParameterMap, not parseRequest: the latter's servlet overload needs the servlet API to compile.
            for (List<FileItem> items : new FileUpload(new DiskFileItemFactory()).parseParameterMap(context).values()) {
                for (FileItem item : items) {
                    if (item.isFormField()) p.put(item.getFieldName(), item.getString("UTF-8"));
                    else if (item.getName() != null && !item.getName().isEmpty() && item.getSize() > 0) files.put(item.getFieldName(), item);
                }
            }
        } else {
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        form(ex.getRequestURI().getRawQuery(), p);
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A small square PNG whose colour follows from the name, for the seed's image URLs. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String keep(FileItem file) {
        if (file == null) return "";
        String name = (uploads.size() + 1) + "_" + file.getName().replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file.get());
        String type = URLConnection.guessContentTypeFromName(name);
        uploadTypes.put(name, type != null ? type : file.getContentType() != null ? file.getContentType() : "application/octet-stream");
        file.delete();
        return baseUrl + "uploads/" + name;
    }

    private static String image(JsonObject o) {
        return s(o, "image").isEmpty() ? "" : baseUrl + "images/" + s(o, "image");
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray all(String kind) {
        return db.getAsJsonArray(kind);
    }

    private static JsonObject find(String kind, String key, String value) {
        for (JsonElement e : all(kind)) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject need(String kind, String key, String value, String what) {
        JsonObject o = find(kind, key, value);
        if (o == null) throw new Fail("404", what + " not found");
        return o;
    }

    private static void require(boolean ok, String msg) {
        if (!ok) throw new Fail("400", msg);
    }

    private static JsonObject result(String status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(String msg, String listKey, JsonElement list) {
        JsonObject r = result("200", msg);
        if (listKey != null) r.add(listKey, list);
        return r;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    private static boolean matches(String id, JsonObject o, String key) {
        return id.isEmpty() || id.equals(s(o, key));
    }

    private static int number(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("400", what + " must be a number");
        }
    }

    private static JsonObject ambulance(JsonObject a) {
        JsonObject o = pick(a, "ambulanceId", "ownedBy", "ambulanceNo", "amStatus", "baseRate", "nightcharge");
        o.addProperty("amType", s(find("types", "typeId", s(a, "typeId")), "typeName"));
        o.addProperty("amImage", image(a));
        JsonArray features = new JsonArray();
        for (JsonElement f : a.getAsJsonArray("features")) features.add(find("features", "fId", f.getAsString()));
        o.add("features", features);
        JsonObject d = a.getAsJsonObject("driver");
        JsonObject driver = pick(d, "driverId", "driverName", "driverMobile", "routeFrom", "routeTo", "driverRating");
        driver.addProperty("driverImage", image(d));
        o.add("driverDetail", driver);
        return o;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** The booking bookPay.php shows and addBooking.php stores: fare, addresses, ambulance and driver. */
    private static JsonObject booking(Map<String, String> p) {
        JsonObject user = need("users", "uid", p.get("userId"), "User");
        JsonObject a = need("ambulances", "ambulanceId", p.get("ambulanceId"), "Ambulance");
        JsonObject hospital = need("hospitals", "id", p.get("hospitalId"), "Hospital");
        JsonObject city = need("cities", "id", p.get("cityId"), "City");
        JsonObject area = need("areas", "id", p.get("areaId"), "Area");
        JsonObject d = a.getAsJsonObject("driver");
        require(s(area, "cityId").equals(s(city, "id")), "Area is not in this city");
        require(p.get("driverId").isEmpty() || p.get("driverId").equals(s(d, "driverId")), "Driver does not drive this ambulance");
        require(!p.get("address").trim().isEmpty(), "Address is required");
        require(!p.get("pincode").trim().isEmpty(), "Pincode is required");
        require(!p.get("paymentMode").isEmpty(), "Payment mode is required");
        int hour = LocalTime.now().getHour();
        int fare = number(s(a, "baseRate"), "Base rate") + (hour >= 22 || hour < 6 ? number(s(a, "nightcharge"), "Night charge") : 0);
        JsonObject b = new JsonObject();
        b.addProperty("userId", s(user, "uid"));
        b.addProperty("ownedBy", s(a, "ownedBy"));
        b.addProperty("ambulanceNo", s(a, "ambulanceNo"));
        b.addProperty("ambulanceImage", image(a));
        b.addProperty("bookingAmount", fare);
        b.addProperty("pickUpAddr", p.get("address").trim() + ", " + s(area, "areaName") + ", " + s(city, "cityName") + " - " + p.get("pincode").trim());
        b.addProperty("dropAddr", s(hospital, "hospitalname") + ", " + s(hospital, "address"));
        b.addProperty("paymentMode", p.get("paymentMode"));
        b.addProperty("driverName", s(d, "driverName"));
        b.addProperty("driverMobile", s(d, "driverMobile"));
        b.addProperty("driverImage", image(d));
        return b;
    }

    private static JsonObject answer(String path, Map<String, String> params, Map<String, FileItem> files) {
        Map<String, String> p = new HashMap<String, String>(params) {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        JsonArray list = new JsonArray();
        switch (path) {
            case "customerRegistration.php": {
                String name = p.get("name").trim(), email = p.get("email").trim();
                require(!name.isEmpty(), "Name is required");
                require(!email.isEmpty(), "Email is required");
                JsonObject user = p.get("userId").isEmpty() ? null : need("users", "uid", p.get("userId"), "User");
                require(user != null || !p.get("password").isEmpty(), "Password is required");
                for (JsonElement e : all("users"))
                    require(e == user || !s(e.getAsJsonObject(), "email").equalsIgnoreCase(email), "Email already registered");
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("uid", String.valueOf(all("users").size() + 1));
                    user.addProperty("logo", "");
                    all("users").add(user);
                }
                String[] names = name.split("\\s+", 2);
                user.addProperty("fname", names[0]);
                user.addProperty("lname", names.length > 1 ? names[1] : "");
                user.addProperty("email", email);
                if (!p.get("password").isEmpty()) user.addProperty("password", p.get("password"));
                for (String k : new String[]{"gender", "age", "mobile", "address", "city", "state", "pincode"}) user.addProperty(k, p.get(k).trim());
                if (files.containsKey("userLogo")) user.addProperty("logo", keep(files.get("userLogo")));
                return ok(p.get("userId").isEmpty() ? "Registered successfully" : "Profile updated", null, null);
            }
            case "customerLogin.php": {
                JsonObject user = null;
                for (JsonElement e : all("users")) if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(p.get("email").trim())) user = e.getAsJsonObject();
                require(user != null && s(user, "password").equals(p.get("password")), "Invalid email or password");
                return ok("Login successful", "user", pick(user, "uid", "age", "fname", "lname", "email", "mobile", "gender", "logo"));
            }
            case "myProfile.php": {
                JsonObject u = need("users", "uid", p.get("userId"), "User");
                JsonObject r = ok("Success", null, null);
                r.addProperty("message", "Success");
                for (String[] k : new String[][]{{"firstName", "fname"}, {"lastName", "lname"}, {"userLogo", "logo"}, {"gender", "gender"}, {"age", "age"},
                        {"mobileNo", "mobile"}, {"emailId", "email"}, {"address", "address"}, {"city", "city"}, {"state", "state"}, {"pincode", "pincode"}})
                    r.addProperty(k[0], s(u, k[1]));
                return r;
            }
            case "changePassword.php": {
                JsonObject u = need("users", "uid", p.get("userId"), "User");
                require(s(u, "password").equals(p.get("oldPassword")), "Old password is incorrect");
                require(!p.get("newPassword").isEmpty(), "New password is required");
                u.addProperty("password", p.get("newPassword"));
                return ok("Password changed", null, null);
            }
            case "citylist.php":
                for (JsonElement c : all("cities")) list.add(pick(c.getAsJsonObject(), "id", "cityName"));
                return ok("Success", "citylist", list);
            case "arealist.php":
                need("cities", "id", p.get("cityId"), "City");
                for (JsonElement a : all("areas")) if (matches(p.get("cityId"), a.getAsJsonObject(), "cityId")) list.add(pick(a.getAsJsonObject(), "id", "areaName"));
                return ok("Success", "arealist", list);
            case "typeList.php":
                for (JsonElement t : all("types")) {
                    JsonObject o = pick(t.getAsJsonObject(), "typeId", "typeName");
                    o.addProperty("imageName", image(t.getAsJsonObject()));
                    list.add(o);
                }
                return ok("Success", "typeList", list);
            case "customerSupport.php":
                for (JsonElement q : all("supportQuestions")) list.add(pick(q.getAsJsonObject(), "cId", "question", "answer"));
                return ok("Success", "customerSupport", list);
            case "faqList.php": {
                String search = p.get("search").trim().toLowerCase(Locale.ROOT);
                for (JsonElement f : all("faqs")) {
                    String text = (s(f.getAsJsonObject(), "question") + " " + s(f.getAsJsonObject(), "answer").replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT);
                    if (text.contains(search)) list.add(pick(f.getAsJsonObject(), "question", "answer"));
                }
                return ok(list.size() > 0 ? "Success" : "No FAQ found", "faqList", list);
            }
            case "nearByHospital.php":
                if (!p.get("cityid").isEmpty()) need("cities", "id", p.get("cityid"), "City");
                if (!p.get("areaid").isEmpty()) need("areas", "id", p.get("areaid"), "Area");
                for (JsonElement e : all("hospitals")) {
                    JsonObject h = e.getAsJsonObject();
                    if (matches(p.get("cityid"), h, "cityId") && matches(p.get("areaid"), h, "areaId")) list.add(pick(h, "id", "hospitalname", "address"));
                }
                return ok(list.size() > 0 ? "Success" : "No hospital found", "hospitalDataList", list);
            case "homePage.php": {
                if (!p.get("typeId").isEmpty()) need("types", "typeId", p.get("typeId"), "Type");
                if (!p.get("cityId").isEmpty()) need("cities", "id", p.get("cityId"), "City");
                if (!p.get("areaId").isEmpty()) need("areas", "id", p.get("areaId"), "Area");
                int min = p.get("filter").trim().isEmpty() ? 0 : number(p.get("filter"), "Filter");
                String search = p.get("search").trim().toLowerCase(Locale.ROOT);
                for (JsonElement e : all("ambulances")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject o = ambulance(a);
                    boolean available = s(a, "amStatus").equals("Available");
                    if (matches(p.get("typeId"), a, "typeId") && matches(p.get("cityId"), a, "cityId") && matches(p.get("areaId"), a, "areaId")
                            && (s(o, "ownedBy") + "\n" + s(o, "ambulanceNo") + "\n" + s(o, "amType")).toLowerCase(Locale.ROOT).contains(search)
                            && number(s(a, "baseRate"), "Base rate") >= min
                            && !(p.get("filter2").equals("Yes") && !available) && !(p.get("filter2").equals("No") && available))
                        list.add(o);
                }
                return ok(list.size() > 0 ? "Success" : "No ambulance found", "ambulanceList", list);
            }
            case "ambulanceDetail.php":
                return ok("Success", "ambulanceDetail", ambulance(need("ambulances", "ambulanceId", p.get("ambulanceId"), "Ambulance")));
            case "bookPay.php": {
                JsonObject b = booking(p);
                JsonObject detail = pick(b, "ambulanceNo", "ambulanceImage", "pickUpAddr", "dropAddr", "paymentMode", "driverName", "driverMobile", "driverImage");
                detail.addProperty("OwnedBy", s(b, "ownedBy"));
                detail.addProperty("bookingAmount", b.get("bookingAmount").getAsInt());
                return ok("Success", "bookingDetail", detail);
            }
            case "addBooking.php": {
                JsonObject b = booking(p);
                b.addProperty("bookingId", String.valueOf(all("bookings").size() + 1));
                b.addProperty("bookingAmount", s(b, "bookingAmount"));
                b.addProperty("bookingDate", now("dd-MM-yyyy hh:mm a"));
                b.addProperty("status", "Confirmed");
                all("bookings").add(b);
                return ok("Booking confirmed", null, null);
            }
            case "userBookingList.php":
            case "userBookingDetail.php": {
                boolean one = path.equals("userBookingDetail.php");
                if (one) need("bookings", "bookingId", p.get("bookingId"), "Booking");
                else need("users", "uid", p.get("userId"), "User");
                for (JsonElement e : all("bookings")) {
                    JsonObject b = e.getAsJsonObject();
                    if (one ? s(b, "bookingId").equals(p.get("bookingId")) : s(b, "userId").equals(p.get("userId")))
                        list.add(pick(b, "bookingId", "ownedBy", "ambulanceNo", "ambulanceImage", "bookingAmount", "pickUpAddr", "dropAddr",
                                "paymentMode", "bookingDate", "status", "driverName", "driverMobile", "driverImage"));
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
                return ok(list.size() > 0 ? "Success" : "No bookings yet", "bookingList", newestFirst);
            }
            case "addComplaint.php": {
                JsonObject u = need("users", "uid", p.get("userId"), "User");
                need("supportQuestions", "cId", p.get("complaintId"), "Support question");
                JsonObject b = need("bookings", "bookingId", p.get("bookingId"), "Booking");
                require(s(b, "userId").equals(s(u, "uid")), "Booking is not yours");
                require(!p.get("comment").trim().isEmpty(), "Comment is required");
                JsonObject c = new JsonObject();
                c.addProperty("complaintId", String.valueOf(all("complaints").size() + 1));
                c.addProperty("userId", s(u, "uid"));
                c.addProperty("bookingId", s(b, "bookingId"));
                c.addProperty("cId", p.get("complaintId"));
                c.addProperty("complaint", p.get("comment").trim());
                c.addProperty("adddate", now("dd-MM-yyyy"));
                c.addProperty("document", keep(files.get("uploadDoc")));
                all("complaints").add(c);
                return ok("Complaint registered", null, null);
            }
            case "customerComplaint.php":
                need("users", "uid", p.get("userId"), "User");
                for (JsonElement e : all("complaints"))
                    if (s(e.getAsJsonObject(), "userId").equals(p.get("userId"))) list.add(pick(e.getAsJsonObject(), "complaintId", "complaint", "adddate", "document"));
                return ok(list.size() > 0 ? "Success" : "No complaints yet", "complaintList", list);
            case "ambulanceregistration.php": {
                for (String[] k : new String[][]{{"name", "Name"}, {"emailid", "Email"}, {"contact_no", "Contact number"}, {"address", "Address"},
                        {"city", "City"}, {"pincode", "Pincode"}, {"noofambulance", "Number of ambulances"}})
                    require(!p.get(k[0]).trim().isEmpty(), k[1] + " is required");
                require(p.get("emailid").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Valid email is required");
                require(p.get("contact_no").replaceAll("\\D", "").length() >= 10, "Valid contact number is required");
                JsonObject city = null;
                for (JsonElement e : all("cities")) if (s(e.getAsJsonObject(), "cityName").equalsIgnoreCase(p.get("city").trim())) city = e.getAsJsonObject();
                require(city != null, "Unknown city");
                boolean areaOk = p.get("area").trim().isEmpty();
                for (JsonElement e : all("areas"))
                    areaOk |= s(e.getAsJsonObject(), "cityId").equals(s(city, "id")) && s(e.getAsJsonObject(), "areaName").equalsIgnoreCase(p.get("area").trim());
                require(areaOk, "Unknown area for this city");
                require(number(p.get("noofambulance"), "Number of ambulances") > 0, "Number of ambulances must be at least 1");
                JsonObject r = new JsonObject();
                r.addProperty("regId", String.valueOf(all("registrations").size() + 1));
                for (String k : new String[]{"name", "emailid", "contact_no", "address", "city", "area", "pincode", "noofambulance"}) r.addProperty(k, p.get(k).trim());
                all("registrations").add(r);
                return ok("Registration received, we will contact you soon", null, null);
            }
            default:
                return null;
        }
    }
}
