package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the school's web service: answers the app's calls under /api/ from the JSON seed (dates written
 * "today", "today-N" or "today+N" are taken relative to the start day), changes that data on the write calls
 * and serves the files the data names under /files/.
 */
public class SchoolService {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RELATIVE_DATE = Pattern.compile("today([+-]\\d+)?");
    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");
    private static final List<String> URL_KEYS = Arrays.asList("attachment", "filenames", "documentname", "photoURL",
            "imagename", "filename", "studentpic");
    private static final List<String> DAYCARE = Arrays.asList("Naps", "Food", "Moods", "Medications");
    private static final String[] MODULES = {"Attendance", "Activity_Timeline", "Teacher_Comment", "Alert", "", "Event",
            "Activity_Timeline", "Gallery", "Daycare", "", "Feedback", "Subject_Communication", "Subject_Wise_Absentee"};
    private static final int PAGE_SIZE = 5;

    private final HttpServer server;
    private final JsonObject db;
    private final File filesDir;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Handler> calls = new HashMap<>();

    private interface Handler {
        JsonElement answer(Request r) throws Exception;
    }

    private static class Request {
        final Map<String, String> query = new HashMap<>();
        JsonElement body;
        String base;

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v.trim();
        }

        String b(String name) {
            return body != null && body.isJsonObject() ? str(body.getAsJsonObject(), name) : "";
        }
    }

    public static SchoolService start(int port, String seedPath) throws IOException {
        return new SchoolService(port, new File(seedPath));
    }

    public static void main(String[] args) throws Exception {
        SchoolService service = start(Integer.getInteger("school.port", 8089),
                System.getProperty("school.seed", "stubs/school-service/seed.json"));
        System.out.println("School service listening on http://127.0.0.1:" + service.port() + "/api/");
        Thread.currentThread().join();
    }

    private SchoolService(int port, File seed) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        }
        filesDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        prepare(db);
        register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonElement prepare(JsonElement e) throws IOException {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(prepare(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, prepare(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(today(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))));
            image(e.getAsString());
        }
        return e;
    }

    private void register() {
        calls.put("GET mobile_GetStudentProfileInformations", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            return st == null ? new JsonArray() : list(copy(st.getAsJsonObject("profile"), r));
        });
        calls.put("POST RegisterDeviceForNotification", r -> {
            JsonObject st = student(r.b("schoolid"), r.b("studentid"), "", "");
            JsonObject out = copy(r.body.getAsJsonObject(), r);
            out.addProperty("result", st == null ? "failure" : "success");
            if (st != null) {
                JsonArray devices = arr(st, "devices");
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (str(devices.get(i).getAsJsonObject(), "deviceUniqueId").equals(r.b("deviceUniqueId"))) devices.remove(i);
                }
                devices.add(copy(r.body.getAsJsonObject(), r));
            }
            return list(out);
        });
        calls.put("POST NotificationCountForSwitchAccount", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(r.body.getAsJsonArray())) {
                JsonObject st = student(str(p, "schoolId"), str(p, "studentId"), str(p, "branchId"), str(p, "yearId"));
                int total = 0;
                for (String module : new LinkedHashSet<>(Arrays.asList(MODULES))) {
                    if (st != null && !module.equals("Daycare")) total += count(st, module);
                }
                out.add(obj("NotificationCounts", total, "studentId", str(p, "studentId")));
            }
            return out;
        });
        calls.put("POST mobile_GetParentStatusPass", r -> {
            JsonObject st = student(r.b("schoolid"), r.b("studentid"), r.b("branchid"), r.b("yearid"));
            JsonObject out = copy(r.body.getAsJsonObject(), r);
            out.addProperty("result", st == null ? "failure" : !st.get("active").getAsBoolean() ? "false"
                    : str(st, "password").equals(r.b("password")) ? "true" : "password has been changed.");
            out.addProperty("todaysDate", today(0));
            out.addProperty("planID", st == null ? "0" : str(st, "planid"));
            return list(out);
        });
        calls.put("GET mobile_GetNotificationCount", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (String module : MODULES) out.add(obj("notificationCount", st == null ? 0 : count(st, module)));
            return out;
        });
        calls.put("GET mobile_ClearNotificationCount", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            String module = r.q("modulename");
            if (st == null || module.isEmpty() || !Arrays.asList(MODULES).contains(module)) return message("failure");
            for (JsonObject item : items(st, module)) {
                // The timeline's entries are seen, and a group's messages read, one by one: clearing resets the count alone.
                if (module.equals("Activity_Timeline") || module.equals("Daycare") || module.equals("Subject_Communication")) {
                    item.addProperty("cleared", true);
                } else {
                    markRead(st, module, item);
                }
            }
            return message("success");
        });
        calls.put("GET Mobile_getTimelinedatebyParentId", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("parentid"), "", r.q("yearId"));
            JsonArray out = new JsonArray();
            if (st == null) return out;
            TreeMap<String, List<JsonObject>> days = new TreeMap<>(Collections.<String>reverseOrder());
            for (JsonObject e : objects(arr(st, "timeline"))) {
                if (!days.containsKey(str(e, "date"))) days.put(str(e, "date"), new ArrayList<JsonObject>());
                days.get(str(e, "date")).add(e);
            }
            List<String> dates = new ArrayList<>(days.keySet());
            int page = number(r.q("pagenumber")), pages = (dates.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page > 0 && i < Math.min(dates.size(), page * PAGE_SIZE); i++) {
                JsonArray lst = new JsonArray();
                for (JsonObject e : days.get(dates.get(i))) {
                    JsonObject entry = copy(e, r);
                    for (String k : new String[]{"activitytext", "attachment", "WakeupTime", "Food_Percentage", "file_text_type",
                            "TemplateId", "addedby", "icon", "rating_img"}) {
                        if (!entry.has(k)) entry.addProperty(k, "");
                    }
                    if (!entry.has("rating_count")) entry.addProperty("rating_count", "0");
                    entry.addProperty("time", when(e, "hh:mm a"));
                    lst.add(entry);
                }
                out.add(obj("total_pagecount", pages, "studentname", name(st), "studentpic", url(r, str(st, "studentpic")),
                        "reportdate", format(dates.get(i), "MMM dd, yyyy"), "lst", lst));
            }
            return out;
        });
        calls.put("GET Mobile_SeenTimelineByActivityIdForParent", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("parentid"), "", r.q("yearId"));
            for (JsonObject e : st == null ? new ArrayList<JsonObject>() : objects(arr(st, "timeline"))) {
                if (str(e, "activityid").equals(r.q("Activityid"))) {
                    e.addProperty("isseen", 1);
                    return message("success");
                }
            }
            return message("failure");
        });
        calls.put("GET Mobile_LikeUnlikeTimeline", r -> {
            for (JsonObject st : objects(db.getAsJsonArray("students"))) {
                for (JsonObject e : objects(arr(st, "timeline"))) {
                    if (str(st, "schoolid").equals(r.q("schoolid")) && str(e, "activityid").equals(r.q("Activityid"))
                            && (r.q("flag").equals("1") || r.q("flag").equals("0"))) {
                        e.addProperty("islike", r.q("flag").equals("1") ? "True" : "False");
                        return message("success");
                    }
                }
            }
            return message("failure");
        });
        calls.put("GET mobile_AddAccount", r -> {
            JsonObject st = null;
            for (JsonObject s : objects(db.getAsJsonArray("students"))) {
                if (str(s, "schoolid").equals(r.q("schoolid")) && str(s, "branchid").equals(r.q("branchid"))
                        && str(s, "username").equals(r.query.get("username"))) st = s;
            }
            if (st == null || !str(st, "password").equals(r.query.get("password"))) return list(obj("result", "Invalid Data"));
            if (!st.get("active").getAsBoolean()) return list(obj("result", "Inactive Student"));
            JsonObject p = st.getAsJsonObject("profile");
            return list(obj("result", "success", "studentid", st.get("studentid"), "yearid", st.get("yearid"),
                    "planid", st.get("planid"), "classid", st.get("classid"), "classname", st.get("classname"),
                    "divisionid", st.get("divisionid"), "divisionname", st.get("divisionname"), "studentname", name(st),
                    "fathername", p.get("middlename"), "mothername", p.get("mothername"), "primarymobile", p.get("primarymobile")));
        });
        calls.put("GET mobile_FeesListParent", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), "", "");
            if (st == null || !st.has("fees")) return new JsonArray();
            JsonObject fees = st.getAsJsonObject("fees");
            long total = sum(arr(fees, "schedule")), paid = sum(arr(fees, "payments"));
            return list(obj("totalFeesAmount", String.valueOf(total), "totalFeesReceiveAmount", String.valueOf(paid),
                    "pendingFeesAmount", String.valueOf(total - paid), "lst", copies(arr(fees, "payments"), r)));
        });
        calls.put("GET mobile_FeeSchedule", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), "", "");
            if (st == null || !st.has("fees") || !str(st, "classid").equals(r.q("classid"))) return new JsonArray();
            return copies(arr(st.getAsJsonObject("fees"), "schedule"), r);
        });
        calls.put("GET mobile_GetAllGroupDetails", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (JsonObject g : st == null ? new ArrayList<JsonObject>() : objects(arr(st, "groups"))) {
                JsonObject group = copy(g, r);
                int unread = 0;
                for (JsonObject m : objects(arr(g, "messages"))) unread += unread(st, "Subject_Communication", m) ? 1 : 0;
                group.addProperty("notificationCount", unread);
                out.add(group);
            }
            return out;
        });
        calls.put("GET mobile_GetAllMessageByGroupId", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (JsonObject g : st == null ? new ArrayList<JsonObject>() : objects(arr(st, "groups"))) {
                if (!str(g, "groupid").equals(r.q("groupid"))) continue;
                for (JsonObject m : sorted(arr(g, "messages"), false)) {
                    JsonObject message = copy(m, r);
                    message.addProperty("addedon", when(m, "dd/MM/yyyy hh:mm a"));
                    out.add(message);
                    markRead(st, "Subject_Communication", m);
                }
            }
            return out;
        });
        calls.put("GET mobile_GetTestMarksForStudents", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            return st == null ? new JsonArray() : copies(arr(st, "tests"), r);
        });
        calls.put("GET mobile_GetStudentAttendanceInfoForSubject", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray table = new JsonArray();
            if (st != null && str(st, "classid").equals(r.q("classid")) && str(st, "divisionid").equals(r.q("divisionid"))) {
                for (JsonObject a : sorted(arr(st, "subjectAttendance"), false)) {
                    String day = str(a, "AttendanceDate");
                    if (day.compareTo(r.q("currentDate")) < 0 || day.compareTo(r.q("lastDate")) > 0) continue;
                    JsonObject row = copy(a, r);
                    row.addProperty("AddedOn", format(day, "dd/MM/yyyy") + " " + when(a, "hh:mm a"));
                    row.addProperty("InvalidDate", "");
                    table.add(row);
                }
            }
            return obj("Table", table);
        });
        calls.put("GET mobile_GetAllElibraryDocumentBySubjectId", r -> {
            JsonArray table = new JsonArray();
            for (JsonObject s : school(db.getAsJsonArray("elibrary"), r.q("schoolid"), r.q("branchid"))) {
                if (str(s, "subjectid").equals(r.q("subjectid"))) table = copies(arr(s, "documents"), r);
            }
            return obj("Table", table);
        });
        calls.put("GET mobile_LoanListByStudentId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject loan : objects(db.getAsJsonArray("loans"))) {
                if (str(loan, "studentid").equals(r.q("studentid"))) out.add(copy(loan, r));
            }
            return out;
        });
        calls.put("GET mobile_GetLoanByLoanId", r -> {
            JsonObject loan = loan(r.q("loanid"));
            return loan == null || !str(loan, "studentid").equals(r.q("studentid")) ? new JsonArray() : list(copy(loan, r));
        });
        calls.put("GET mobile_LoanDocsByLoanid", r -> {
            JsonObject loan = loan(r.q("loanid"));
            return loan == null ? new JsonArray() : copies(arr(loan, "documents"), r);
        });
        calls.put("GET mobile_GetStudentAlerts", r -> table(r, "alerts", "addedOn1"));
        calls.put("GET mobile_GetTeacherComments", r -> table(r, "comments", "addedon1"));
        calls.put("GET mobile_GetCommentsReply", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), "", "");
            JsonArray rows = new JsonArray();
            for (JsonObject c : st == null ? new ArrayList<JsonObject>() : objects(arr(st, "comments"))) {
                if (!str(c, "commentid").equals(r.q("commentid"))) continue;
                for (JsonElement image : arr(c, "replyimages")) rows.add(obj("imagename", url(r, image.getAsString())));
            }
            return obj("Table", rows);
        });
        calls.put("GET mobile_GetAttendance", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray rows = new JsonArray();
            if (st != null) {
                List<JsonObject> days = objects(arr(st, "attendance"));
                Collections.sort(days, (a, b) -> str(b, "addedOn").compareTo(str(a, "addedOn")));
                for (JsonObject a : days) {
                    JsonObject row = copy(a, r);
                    row.addProperty("attendanceDate", format(str(a, "addedOn"), "dd/MM/yyyy"));
                    rows.add(row);
                }
            }
            return obj("Table", rows);
        });
        calls.put("GET mobile_GetEvents", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (JsonObject e : st == null ? new ArrayList<JsonObject>() : items(st, "Event")) {
                JsonObject event = copy(e, r);
                event.addProperty("isread", unread(st, "Event", e) ? 0 : 1);
                out.add(event);
            }
            return out;
        });
        calls.put("GET mobile_GetGallery", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            return obj("Table", st == null ? new JsonArray() : copies(items(st, "Gallery"), r));
        });
        calls.put("GET mobile_GetTimeTable", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (JsonObject row : st == null ? new ArrayList<JsonObject>() : school(db.getAsJsonArray("timetable"), str(st, "schoolid"), str(st, "branchid"))) {
                if (str(row, "classid").equals(str(st, "classid")) && str(row, "divisionid").equals(str(st, "divisionid"))) out.add(copy(row, r));
            }
            return out;
        });
        calls.put("GET mobile_GetMealCalendar", r -> {
            List<JsonObject> meals = school(db.getAsJsonArray("meals"), r.q("schoolid"), r.q("branchid"));
            Collections.sort(meals, Comparator.comparing(m -> str(m, "mealdate")));
            return copies(meals, r);
        });
        calls.put("GET mobile_GetElibrarySubjects", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : school(db.getAsJsonArray("elibrary"), r.q("schoolid"), r.q("branchid"))) {
                JsonObject subject = copy(s, r);
                subject.addProperty("documentcount", arr(s, "documents").size());
                out.add(subject);
            }
            return out;
        });
        calls.put("GET mobile_GetFeedback", r -> {
            JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
            JsonArray out = new JsonArray();
            for (JsonObject f : st == null ? new ArrayList<JsonObject>() : sorted(arr(st, "feedback"), true)) {
                JsonObject row = copy(f, r);
                row.addProperty("addedon", when(f, "dd/MM/yyyy hh:mm a"));
                out.add(row);
            }
            return out;
        });
        calls.put("POST mobile_SendFeedback", r -> {
            JsonObject st = student(r.b("schoolid"), r.b("studentid"), r.b("branchid"), r.b("yearid"));
            if (st == null || r.b("feedback").trim().isEmpty()) return message("Invalid Data");
            int id = nextId(arr(st, "feedback"), "feedbackid");
            String file = upload(r, "feedback-" + id);
            arr(st, "feedback").add(obj("feedbackid", id, "feedback", r.b("feedback").trim(), "filename", file,
                    "date", today(0), "time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()), "reply", "",
                    "replydate", "", "isread", 1));
            return message("success");
        });
        calls.put("POST mobile_SaveAbsentee", r -> {
            JsonObject st = student(r.b("schoolid"), r.b("studentid"), r.b("branchid"), r.b("yearid"));
            if (st == null || r.b("fromdate").isEmpty() || r.b("todate").isEmpty() || r.b("reason").trim().isEmpty()) {
                return message("Invalid Data");
            }
            arr(st, "absentees").add(obj("fromdate", r.b("fromdate"), "todate", r.b("todate"), "reason", r.b("reason").trim(),
                    "addedon", today(0)));
            return message("success");
        });
        calls.put("POST mobile_SaveLoan", r -> {
            JsonObject in = r.body.getAsJsonObject();
            JsonObject st = student(r.b("schoolid"), r.b("studentid"), "", ""), loan = loan(r.b("loanid"));
            if (st == null || r.b("loanamount").isEmpty() || (loan != null && !str(loan, "studentid").equals(r.b("studentid")))) {
                return list(obj("Message", "Invalid Data", "loanid", 0));
            }
            if (loan == null) {
                loan = obj("loanid", nextId(db.getAsJsonArray("loans"), "loanid"), "loanstatus", "Pending", "disbursedamount", "0",
                        "Addedon", today(0), "documents", new JsonArray());
                db.getAsJsonArray("loans").add(loan);
            }
            for (Map.Entry<String, JsonElement> en : in.entrySet()) {
                if (en.getValue().isJsonPrimitive() && !Arrays.asList("loanid", "loanstatus", "disbursedamount", "Addedon").contains(en.getKey())) {
                    loan.add(en.getKey(), en.getValue());
                }
            }
            return list(obj("Message", "success", "loanid", loan.get("loanid")));
        });
        calls.put("POST mobile_SaveLoanDocument", r -> {
            JsonObject loan = loan(r.b("loanid"));
            if (loan == null || r.b("docname").trim().isEmpty()) return list(obj("Message", "Invalid Data", "loanid", 0));
            int docid = nextId(arr(loan, "documents"), "docid");
            arr(loan, "documents").add(obj("docid", docid, "docname", r.b("docname").trim(),
                    "filename", upload(r, "loan-" + str(loan, "loanid") + "-" + docid), "selected", false));
            return list(obj("Message", "success", "loanid", loan.get("loanid")));
        });
    }

    /** Keeps the base64 "filedata" of a write call under a new name made of prefix and "filename"; "" without a file. */
    private String upload(Request r, String prefix) {
        if (r.b("filename").isEmpty()) return "";
        String file = prefix + "-" + r.b("filename").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(file, Base64.getDecoder().decode(r.b("filedata")));
        return file;
    }

    private JsonObject table(Request r, String key, String addedOnKey) {
        JsonObject st = student(r.q("schoolid"), r.q("studentid"), r.q("branchid"), r.q("yearid"));
        JsonArray rows = new JsonArray();
        for (JsonObject e : st == null ? new ArrayList<JsonObject>() : sorted(arr(st, key), true)) {
            JsonObject row = copy(e, r);
            row.addProperty(addedOnKey, when(e, "EEE, dd MMM yyyy hh:mm a"));
            rows.add(row);
        }
        return obj("Table", rows);
    }

    private List<JsonObject> items(JsonObject st, String module) {
        List<JsonObject> out = new ArrayList<>();
        if (module.equals("Activity_Timeline") || module.equals("Daycare")) {
            for (JsonObject e : objects(arr(st, "timeline"))) {
                if (module.equals("Activity_Timeline") || DAYCARE.contains(str(e, "activityname"))) out.add(e);
            }
        } else if (module.equals("Subject_Communication")) {
            for (JsonObject g : objects(arr(st, "groups"))) out.addAll(objects(arr(g, "messages")));
        } else if (module.equals("Event") || module.equals("Gallery")) {
            out = school(db.getAsJsonArray(module.equals("Event") ? "events" : "gallery"), str(st, "schoolid"), str(st, "branchid"));
        } else if (module.equals("Feedback")) {
            for (JsonObject f : objects(arr(st, "feedback"))) if (!str(f, "reply").isEmpty()) out.add(f);
        } else if (!module.isEmpty()) {
            String key = module.equals("Attendance") ? "attendance" : module.equals("Alert") ? "alerts"
                    : module.equals("Teacher_Comment") ? "comments" : "subjectAttendance";
            out = objects(arr(st, key));
        }
        return out;
    }

    private static String flag(String module) {
        return module.equals("Alert") || module.equals("Activity_Timeline") || module.equals("Daycare") ? "isseen" : "isread";
    }

    private boolean unread(JsonObject st, String module, JsonObject item) {
        if (item.has("readby")) return !arr(item, "readby").contains(st.get("studentid"));
        return str(item, flag(module)).equals("0");
    }

    private void markRead(JsonObject st, String module, JsonObject item) {
        if (item.has("readby")) {
            if (unread(st, module, item)) arr(item, "readby").add(st.get("studentid"));
        } else if (item.get(flag(module)).getAsJsonPrimitive().isNumber()) {
            item.addProperty(flag(module), 1);
        } else {
            item.addProperty(flag(module), "1");
        }
    }

    private int count(JsonObject st, String module) {
        int n = 0;
        for (JsonObject item : items(st, module)) n += !item.has("cleared") && unread(st, module, item) ? 1 : 0;
        return n;
    }

    private JsonObject student(String schoolid, String studentid, String branchid, String yearid) {
        for (JsonObject st : objects(db.getAsJsonArray("students"))) {
            if (str(st, "schoolid").equals(schoolid) && str(st, "studentid").equals(studentid)
                    && (branchid.isEmpty() || str(st, "branchid").equals(branchid)) && (yearid.isEmpty() || str(st, "yearid").equals(yearid))) {
                return st;
            }
        }
        return null;
    }

    private List<JsonObject> school(JsonArray rows, String schoolid, String branchid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : objects(rows)) {
            if (str(row, "schoolid").equals(schoolid) && str(row, "branchid").equals(branchid)) out.add(row);
        }
        return out;
    }

    private JsonObject loan(String loanid) {
        for (JsonObject loan : objects(db.getAsJsonArray("loans"))) if (str(loan, "loanid").equals(loanid)) return loan;
        return null;
    }

    private static JsonObject copy(JsonObject o, Request r) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonArray() || en.getKey().equals("password")) continue;
            if (v.isJsonPrimitive() && URL_KEYS.contains(en.getKey())) v = new JsonPrimitive(url(r, v.getAsString()));
            else if (v.isJsonPrimitive() && ISO_DATE.matcher(v.getAsString()).matches()) v = new JsonPrimitive(format(v.getAsString(), "dd/MM/yyyy"));
            out.add(en.getKey(), v);
        }
        return out;
    }

    private static JsonArray copies(Iterable<?> rows, Request r) {
        JsonArray out = new JsonArray();
        for (Object row : rows) out.add(copy(((JsonElement) row).getAsJsonObject(), r));
        return out;
    }

    private static String url(Request r, String name) {
        return name.isEmpty() ? "" : r.base + "/files/" + name;
    }

    private static String name(JsonObject st) {
        JsonObject p = st.getAsJsonObject("profile");
        return str(p, "firstname") + " " + str(p, "lastname");
    }

    private static List<JsonObject> sorted(JsonArray rows, boolean newestFirst) {
        List<JsonObject> out = objects(rows);
        Comparator<JsonObject> byTime = Comparator.comparing(o -> str(o, "date") + str(o, "AttendanceDate") + " " + str(o, "time"));
        Collections.sort(out, newestFirst ? byTime.reversed() : byTime);
        return out;
    }

    private static long sum(JsonArray rows) {
        long total = 0;
        for (JsonObject row : objects(rows)) total += Long.parseLong(str(row, "amount"));
        return total;
    }

    private static int nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonObject row : objects(rows)) max = Math.max(max, row.get(key).getAsInt());
        return max + 1;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray message(String text) {
        return list(obj("Message", text));
    }

    private static String today(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String format(String isoDate, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate));
        } catch (ParseException e) {
            return isoDate;
        }
    }

    private static String when(JsonObject row, String pattern) {
        String day = str(row, "date").isEmpty() ? str(row, "AttendanceDate") : str(row, "date");
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(day + " " + str(row, "time")));
        } catch (ParseException e) {
            return day;
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Handler handler = calls.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring("/api/".length()));
        int code = 200;
        String out;
        try {
            if (handler == null) {
                code = 404;
                out = "{\"Message\":\"No such call\"}";
            } else {
                Request r = new Request();
                r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
                String raw = ex.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) r.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                if (ex.getRequestMethod().equals("POST")) {
                    r.body = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                    if (!r.body.isJsonObject() && !r.body.isJsonArray()) throw new IllegalArgumentException("JSON body expected");
                }
                synchronized (db) {
                    out = GSON.toJson(handler.answer(r));
                }
            }
        } catch (Exception e) {
            code = 400;
            out = GSON.toJson(obj("Message", String.valueOf(e.getMessage())));
        }
        send(ex, code, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        File f = new File(filesDir, name);
        JsonObject texts = db.has("texts") ? db.getAsJsonObject("texts") : new JsonObject();
        byte[] data = null;
        if (!name.contains("/") && !name.contains("..") && !name.isEmpty()) {
            if (uploads.containsKey(name)) data = uploads.get(name);
            else if (f.isFile()) data = Files.readAllBytes(f.toPath());
            else if (IMAGE_TYPES.contains(ext)) data = image(name);
            else if (texts.has(name)) data = ext.equals("pdf") ? pdf(str(texts, name)) : str(texts, name).getBytes(StandardCharsets.UTF_8);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ext.equals("pdf") ? "application/pdf" : ext.equals("txt") ? "text/plain; charset=utf-8"
                : IMAGE_TYPES.contains(ext) ? "image/" + (ext.equals("jpg") ? "jpeg" : ext) : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        try (InputStream in = ex.getRequestBody(); OutputStream out = ex.getResponseBody()) {
            while (in.read() >= 0) {
                continue;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, data.length);
            out.write(data);
        }
    }

    private synchronized byte[] image(String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (!IMAGE_TYPES.contains(ext) || name.contains("/")) return null;
        if (!images.containsKey(name)) {
            BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, 120, 90);
            g.setColor(Color.WHITE);
            g.fillOval(35, 20, 50, 50);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, ext.equals("jpeg") ? "jpg" : ext, bytes);
            images.put(name, bytes.toByteArray());
        }
        return images.get(name);
    }

    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 18 TL 50 780 Td");
        for (String line : text.split("\n")) {
            content.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        content.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
