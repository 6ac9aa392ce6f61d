/*
 * Part of the backend stand-in (see BackendServer): what my learning's exams and certificates
 * call beyond the lists in LearningRoutes. An exam plan with its scenes, each scene with its rule
 * and the attempts the user has used (eams); exam sessions: one is opened for a scene the user
 * may still sit ("examSessions"), its start is stamped, its answers are saved or submitted
 * (behaviour records) and a submitted one is scored against the store's questions
 * ("examQuestions") and added to the user's scores ("examRecords"); the graded answer sheet of a
 * submitted session; the learning behaviours the app posts (lms, "behaviors"); the file service's
 * links by bucket and key (for the stored files of every part too) and its downloads by file id
 * (aggregate). The paper ("examPapers") and question files the links point to are computed from
 * the store, without their answers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class MyLearningRoutes {

    private static final String EAMS = "/api_gateway/eams_msa/v0.1";
    private static final String AGGREGATE = "/api_gateway/aggregate/aggregate_msa/v0.1";
    private static final String PAPER_BUCKET = "gtsls-lcms-bjprod";
    private static final String QUESTION_BUCKET = "course-content-bucket";

    private MyLearningRoutes() {
    }

    static void register(BackendServer s) {
        // An exam plan with its scenes; each scene carries its rule and the attempts the user used.
        s.route("GET", EAMS + "/exam_plans/{id}", true, call -> {
            JsonObject plan = Rows.find(s, "examPlans", "id", call.param("id"));
            if (plan == null) return fail(200, "exam plan not found");
            JsonObject out = plan.deepCopy();
            JsonArray scenes = new JsonArray();
            for (JsonObject scene : Rows.where(s, "examScenes", c -> str(plan, "id").equals(str(c, "examPlanId")))) {
                JsonObject rule = Rows.find(s, "examRules", "examPlanSceneId", str(scene, "id"));
                scene.add("examRule4BaseVO", rule == null ? new JsonObject() : rule.deepCopy());
                scene.addProperty("usedExamTimes", String.valueOf(usedTimes(s, call.userId, str(scene, "id"))));
                scenes.add(scene);
            }
            out.add("scenelist", scenes);
            return ok(out);
        });

        // Opens a session of a scene for the signed-in user, while attempts remain.
        s.route("POST", EAMS + "/exam_sessions", true, call -> {
            JsonObject in = call.json();
            Reply refused = Rows.notYoursWhenGiven(call, str(in, "userId"));
            if (refused != null) return refused;
            String sceneId = str(in, "examSceneId");
            JsonObject scene = Rows.find(s, "examScenes", "id", sceneId);
            JsonObject paper = Rows.find(s, "examPapers", "examSceneId", sceneId);
            if (scene == null || paper == null) return fail(200, "exam scene not found");
            JsonObject rule = Rows.find(s, "examRules", "examPlanSceneId", sceneId);
            String allowed = rule == null ? "" : str(rule, "studentExamTimes");
            if (!allowed.isEmpty() && usedTimes(s, call.userId, sceneId) >= Integer.parseInt(allowed)) {
                return fail(200, "no attempts left");
            }
            JsonObject session = new JsonObject();
            session.addProperty("id", "sess-" + BackendServer.newToken().substring(0, 12));
            session.addProperty("userId", call.userId);
            session.addProperty("examSceneId", sceneId);
            session.addProperty("examPlanId", str(scene, "examPlanId"));
            session.addProperty("createTime", System.currentTimeMillis());
            s.table("examSessions").add(session);
            JsonObject vo = new JsonObject();
            vo.addProperty("id", str(session, "id"));
            JsonObject out = new JsonObject();
            out.add("examSession4CreateVO", vo);
            out.addProperty("examSceneId", sceneId);
            out.addProperty("examPaperId", str(paper, "id"));
            out.addProperty("name", str(paper, "name"));
            out.add("durationTime", paper.get("durationTime"));
            return ok(out);
        });

        // The moment the paper is shown: the session's time runs from here.
        s.route("PUT", EAMS + "/exam_sessions/{id}/commands/test", true, call -> {
            JsonObject session = mySession(s, call.userId, call.param("id"));
            if (session == null) return fail(200, "exam session not found");
            String start = str(call.json(), "startTime");
            if (!start.isEmpty()) session.addProperty("startTime", Long.parseLong(start));
            return ok(true);
        });

        // Saves (behaviourTypeId 3) or submits (0) the answers; description is the paper as JSON
        // text. A submit scores the answers, once per session.
        s.route("POST", EAMS + "/exam_sessions/{id}/behaviour_records", true, call -> {
            JsonObject session = mySession(s, call.userId, call.param("id"));
            if (session == null) return fail(200, "exam session not found");
            if (session.has("submitTime")) return fail(200, "the exam is already submitted");
            JsonObject in = call.json();
            String type = str(in, "behaviourTypeId");
            JsonArray answers = new JsonArray();
            if (!str(in, "description").isEmpty()) {
                for (JsonElement big : JsonParser.parseString(str(in, "description")).getAsJsonArray()) {
                    JsonElement list = big.getAsJsonObject().get("questionListMoudel");
                    if (list == null || !list.isJsonArray()) continue;
                    for (JsonElement q : list.getAsJsonArray()) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("questionCode", str(q.getAsJsonObject(), "quesReferencedId"));
                        answer.addProperty("userAnswer", str(q.getAsJsonObject(), "userAnswer"));
                        answers.add(answer);
                    }
                }
            }
            session.add("answers", answers);
            JsonObject result = new JsonObject();
            result.addProperty("id", "br-" + BackendServer.newToken().substring(0, 12));
            result.addProperty("sessionId", str(session, "id"));
            result.addProperty("behaviourTypeId", type);
            if ("0".equals(type)) {
                long now = System.currentTimeMillis();
                long start = session.has("startTime") ? session.get("startTime").getAsLong() : session.get("createTime").getAsLong();
                session.addProperty("submitTime", now);
                JsonObject paper = Rows.find(s, "examPapers", "examSceneId", str(session, "examSceneId"));
                JsonObject scene = Rows.find(s, "examScenes", "id", str(session, "examSceneId"));
                double score = 0;
                int right = 0;
                for (JsonElement e : sheet(s, paper, session)) {
                    JsonObject a = e.getAsJsonObject();
                    score += a.get("userScore").getAsDouble();
                    if (a.get("userScore").getAsDouble() > 0) right++;
                }
                session.addProperty("score", score);
                JsonObject vo = new JsonObject();
                vo.addProperty("durationTime", now - start);
                vo.addProperty("examScore", score);
                vo.addProperty("examStatus", score >= scene.get("passLine").getAsDouble() ? 0 : 1);
                vo.addProperty("accuracyRate", questionCount(paper) == 0 ? 0 : (double) right / questionCount(paper));
                result.add("onlineRecordVO", vo);
                JsonObject record = Rows.find(s, "examRecords", "examPlanId", str(session, "examPlanId"));
                if (record == null || !call.userId.equals(str(record, "userId"))) {
                    record = new JsonObject();
                    record.addProperty("id", "er-" + str(session, "id"));
                    record.addProperty("userId", call.userId);
                    record.addProperty("examPlanId", str(session, "examPlanId"));
                    record.addProperty("isSignUp", "1");
                    record.add("scores", new JsonArray());
                    s.table("examRecords").add(record);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("examSceneId", str(session, "examSceneId"));
                entry.addProperty("sessionId", str(session, "id"));
                entry.addProperty("score", score);
                entry.addProperty("examFinishTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
                record.getAsJsonArray("scores").add(entry);
            }
            return ok(result);
        });

        // The graded answer sheet of a submitted session of the user's.
        s.route("GET", EAMS + "/exam_answers", true, call -> {
            JsonObject session = mySession(s, call.userId, Rows.param(call, "sessionId"));
            if (session == null) return fail(200, "exam session not found");
            if (!session.has("submitTime")) return fail(200, "the exam is not submitted yet");
            JsonObject paper = Rows.find(s, "examPapers", "examSceneId", str(session, "examSceneId"));
            JsonArray models = new JsonArray();
            JsonArray all = sheet(s, paper, session);
            int i = 0;
            for (JsonElement big : paper.getAsJsonArray("examinationDetail")) {
                JsonArray list = new JsonArray();
                for (int n = 0; n < big.getAsJsonObject().getAsJsonArray("examinationQuestions").size(); n++) list.add(all.get(i++));
                JsonObject model = new JsonObject();
                model.addProperty("name", str(big.getAsJsonObject(), "name"));
                model.add("questionList", list);
                models.add(model);
            }
            JsonObject out = new JsonObject();
            out.add("questionModels", models);
            return ok(out);
        });

        // Learning behaviours (exam started, exam submitted, a section learnt, ...) as posted,
        // stamped with the user and the time; a section learnt keeps the user's report of its course.
        s.route("POST", "/api_gateway/lms_msa/v0.1/behaviors", true, call -> {
            JsonObject in = call.json();
            if (!in.has("verb") || str(in.getAsJsonObject("verb"), "id").isEmpty()) return fail(200, "verb is required");
            JsonObject row = in.deepCopy();
            row.addProperty("id", "bh" + (s.table("behaviors").size() + 1));
            row.addProperty("userId", call.userId);
            row.addProperty("creationDate", CourseRoutes.now());
            s.table("behaviors").add(row);
            if ("RE_LEARN_SECTION".equals(str(in.getAsJsonObject("verb"), "id"))) {
                LearningRoutes.keepReport(s, call.userId, str(in.getAsJsonObject("context").getAsJsonObject("contextActivities"), "id"));
            }
            return ok(row.get("id"));
        });

        // A link to an object of a bucket: the papers' and questions' buckets are served below;
        // other objects are stored files, rows of "files" (bucket, key) or "objects" (bucketName,
        // objectKey), each naming its path under the static root.
        s.route("GET", AGGREGATE + "/fileservice/download/getlinkbykey", false, call -> {
            String bucket = Rows.param(call, "bucketName");
            String key = Rows.param(call, "objectKey");
            if (bucket.isEmpty() || key.isEmpty()) return fail(200, "bucketName and objectKey are required");
            if (PAPER_BUCKET.equals(bucket) || QUESTION_BUCKET.equals(bucket)) return ok(HomeRoutes.FILES_HOST + bucket + "/" + key);
            for (String[] table : new String[][]{{"files", "bucket", "key"}, {"objects", "bucketName", "objectKey"}}) {
                for (JsonElement e : s.table(table[0])) {
                    JsonObject o = e.getAsJsonObject();
                    if (bucket.equals(str(o, table[1])) && key.equals(str(o, table[2]))) return ok(HomeRoutes.FILES_HOST + str(o, "path"));
                }
            }
            return fail(200, "object not found");
        });
        s.route("GET", "/" + PAPER_BUCKET + "/{key}", false, call -> {
            String key = call.param("key");
            JsonObject paper = key.endsWith("examination") ? Rows.find(s, "examPapers", "id", key.substring(0, key.length() - "examination".length())) : null;
            if (paper == null) return fail(404, "no such object");
            JsonObject out = new JsonObject();
            out.addProperty("templateName", str(paper, "templateName"));
            out.add("examinationDetail", paper.get("examinationDetail"));
            return BackendServer.raw(200, out);
        });
        s.route("GET", "/" + QUESTION_BUCKET + "/{key}", false, call -> {
            String key = call.param("key");
            JsonObject q = key.endsWith("question.content") ? Rows.find(s, "examQuestions", "id", key.substring(0, key.length() - "question.content".length())) : null;
            if (q == null) return fail(404, "no such object");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(q, "id"));
            out.addProperty("questionTitle", str(q, "questionTitle"));
            out.add("optionContents", q.get("optionContents"));
            return BackendServer.raw(200, out);
        });

        // A stored file by its id (a certificate's attachment, ...), for a signed-in user.
        s.route("GET", AGGREGATE + "/fileservice/download/{fileId}", true, call -> {
            JsonObject file = Rows.find(s, "files", "id", call.param("fileId"));
            if (file == null) return fail(404, "file not found");
            Path path = s.staticRoot.resolve(str(file, "path")).normalize();
            try {
                Reply reply = new Reply(200, "");
                reply.bytes = Files.readAllBytes(path);
                reply.type = "application/octet-stream";
                return reply;
            } catch (IOException e) {
                return fail(404, "file not found");
            }
        });
    }

    /** Submitted attempts of a scene by the user: the scores on their exam records. */
    static int usedTimes(BackendServer s, String userId, String sceneId) {
        int used = 0;
        for (JsonObject record : Rows.where(s, "examRecords", r -> userId.equals(str(r, "userId")))) {
            JsonArray scores = record.getAsJsonArray("scores");
            if (scores == null) continue;
            for (JsonElement e : scores) {
                if (sceneId.equals(str(e.getAsJsonObject(), "examSceneId"))) used++;
            }
        }
        return used;
    }

    static JsonObject mySession(BackendServer s, String userId, String sessionId) {
        JsonObject session = Rows.find(s, "examSessions", "id", sessionId);
        return session != null && userId.equals(str(session, "userId")) ? session : null;
    }

    static int questionCount(JsonObject paper) {
        int n = 0;
        for (JsonElement big : paper.getAsJsonArray("examinationDetail")) n += big.getAsJsonObject().getAsJsonArray("examinationQuestions").size();
        return n;
    }

    /**
     * Every question of the paper in order, with its right answer, explanation, the user's saved
     * answer ("" when none) and the points it earned (the big question's score when right).
     */
    static JsonArray sheet(BackendServer s, JsonObject paper, JsonObject session) {
        JsonArray out = new JsonArray();
        JsonArray answers = session.has("answers") ? session.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement big : paper.getAsJsonArray("examinationDetail")) {
            double points = big.getAsJsonObject().get("score").getAsDouble();
            for (JsonElement e : big.getAsJsonObject().getAsJsonArray("examinationQuestions")) {
                String code = str(e.getAsJsonObject(), "quesReferencedId");
                JsonObject q = Rows.find(s, "examQuestions", "id", code);
                String userAnswer = "";
                for (JsonElement a : answers) {
                    if (code.equals(str(a.getAsJsonObject(), "questionCode")) && !str(a.getAsJsonObject(), "userAnswer").isEmpty()) {
                        userAnswer = str(a.getAsJsonObject(), "userAnswer");
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("questionCode", code);
                row.addProperty("answer", str(q, "answer"));
                row.addProperty("resolves", str(q, "resolves"));
                row.addProperty("userAnswer", userAnswer);
                row.addProperty("userScore", plain(userAnswer).equals(plain(str(q, "answer"))) && !userAnswer.isEmpty() ? points : 0);
                out.add(row);
            }
        }
        return out;
    }

    /** An answer without list brackets, quotes, commas and spaces: ["A","C"] and A,C both give AC. */
    static String plain(String answer) {
        return answer.replaceAll("[\\[\\]\",\\s]", "");
    }
}
