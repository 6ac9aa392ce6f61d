/*
 * Keeps a set of string keys in one place and hands them out through getters on the companion
 * object, so code on both sides of a transfer reads the same spelling. The keys are private fields
 * set once when the companion initializes, and every getter just returns one of them. Several
 * getters are aliases that return the same field under another name. Tag wraps one key as an
 * object, and DISCUSS_TAG is built from the discussion key while the companion initializes.
 */
package app.api.cache

/**
 * Has no instance state of its own; all keys and getters live in the companion, and the nested Tag
 * is the only other member.
 */
class ExtraKeys {

    /**
     * Naming the companion Extras lets Kotlin code write ExtraKeys.Extras as well as plain
     * ExtraKeys. Its properties are initialized top to bottom, once, when the class is first used.
     */
    companion object Extras {
        /**
         * Each property is private and only read by getters. Nothing in this class reassigns
         * any of them.
         */
        private var courseDataKey = "courseData"
        private var noteDataKey = "noteData"
        private var base64PicKey = "base64Pic"
        private var cutPicPathKey = "cutPicPath"
        private var shortCutKey = "shortCut"
        /**
         * From here on some keys are snake_case while others are camelCase, and the spelling is
         * the whole key, so a reader must use exactly this string.
         */
        private var searchContentKey = "search_content"
        private var infoTypeKey = "info_type"
        private var infoContentKey = "info_content"
        private var infoContentResultKey = "info_content_result"
        private var completeFlagKey = "completeFlag"
        private var liveUrlKey = "live_url"
        private var webUrlKey = "web_url"
        private var cePingFlagKey = "ce_ping_flag"
        private var sceneKey = "scene"
        private var noOpenWindowKey = "no_open_window"
        private var hasShareKey = "has_share"
        private var courseIdKey = "courseId"
        private var subCourseIdKey = "subCourseId"
        private var currentCourseKey = "currentCourse"
        private var bookmarkContentKey = "bookmarkContent"
        private var courseIndexPathKey = "courseIndexPath"
        private var courseWareIdKey = "courseWareId"
        private var communicationIdKey = "communicationId"
        private var courseScopeIdKey = "courseScopeId"
        private var discussBeanKey = "discussBean"
        private var notebookBeanKey = "notebookBean"
        private var bookmarkBeanKey = "bookmarkBean"
        private var fromMyNotebookBeanKey = "fromMyNotebookBean"
        private var fromMyCollectNotebookBeanKey = "fromMyCollectNotebookBean"
        private var noteDetailActivityKey = "noteDetailActivity"
        private var finishNoteDetailActKey = "finishNoteDetailAct"
        private var fromMyNoteKey = "fromMyNote"
        private var suitangTestKey = "suitang_test"
        private var examScenceIdKey = "exam_scenceId"
        private var examPlanIdKey = "exam_planId"
        private var examCourseIdKey = "exam_course_id"
        /**
         * The capital S is part of the key; "exam_section_id" would be a different key.
         */
        private var examSectionIdKey = "exam_Section_id"
        private var examDcwjKey = "exam_dcwj"
        private var messageBeanKey = "messageBean"
        private var activeCourseFromVideoplayKey = "active_course_from_videoplay"
        private var activeMemberFromVideoplayKey = "active_member_from_videoplay"
        /**
         * Returned by both getClassDetailInfo and getClassItemKey, and all lowercase unlike most
         * camelCase keys.
         */
        private var classDetailInfoKey = "classdetailinfo"
        private var trainLocationIdKey = "train_location_id"
        /**
         * Shares its name with the classIdKey() function below; Kotlin keeps a property and a
         * function of the same name apart, and the function returns this property.
         */
        private var classIdKey = "classId"
        private var trainClassPlanIdKey = "trainClassPlanId"
        /**
         * A separate key from the one getClassItemKey returns; only getClassItemBean hands out
         * "classItemBean".
         */
        private var classItemBeanKey = "classItemBean"
        private var pageTypeKey = "page_type"

        /**
         * Java callers reach this companion as ExtraKeys.Extras, ExtraKeys.accessor and
         * ExtraKeys.INSTANCE.
         */
        @JvmField
        val accessor: Extras = this

        /**
         * Points to the same object as accessor and Extras, so any two of them compare equal with
         * ===.
         */
        @JvmField
        val INSTANCE: Extras = this

        /**
         * EventBus tag that makes the discussion list reload; the same key the write-discuss
         * screen posts with getDiscussBean.
         */
        @JvmField
        val DISCUSS_TAG = Tag(discussBeanKey)

        /**
         * Other names callers use for the keys above. Each returns the key its counterpart
         * (sender or receiver) uses, so both sides of a screen change match.
         */
        fun getTypeKey(): String = cePingFlagKey
        /**
         * getWebDataKey, webDataKey and getWebUrl all return "web_url".
         */
        fun getWebDataKey(): String = webUrlKey
        fun webDataKey(): String = webUrlKey
        /**
         * getCourseIdKey, getKey, key and getCourseId all return the same "courseId" key.
         */
        fun getCourseIdKey(): String = courseIdKey
        fun getKey(): String = courseIdKey
        fun key(): String = courseIdKey
        /**
         * Same key as getLiveUrl(), "live_url".
         */
        fun getUrlKey(): String = liveUrlKey
        /**
         * Same key as getMessageBean().
         */
        fun messageKey(): String = messageBeanKey
        /**
         * Returns the class-detail key "classdetailinfo", the same as getClassDetailInfo, not the
         * "classItemBean" key from getClassItemBean.
         */
        fun getClassItemKey(): String = classDetailInfoKey
        /**
         * Same key as getScene().
         */
        fun getSceneKey(): String = sceneKey
        fun classIdKey(): String = classIdKey
        /**
         * NotebookBean and MyNotebookBean are functions despite the capital letter; they return
         * the same keys as getNotebookBean and getFromMyNotebookBean.
         */
        fun NotebookBean(): String = notebookBeanKey
        fun MyNotebookBean(): String = fromMyNotebookBeanKey
        /**
         * The only getter for "page_type".
         */
        fun getPageType(): String = pageTypeKey

        /**
         * "fromMyNote" is a different key from "fromMyNotebookBean" and
         * "fromMyCollectNotebookBean".
         */
        fun getFromMyNote(): String {
            return fromMyNoteKey
        }

        fun getFromMyNotebookBean(): String {
            return fromMyNotebookBeanKey
        }

        fun getHasShare(): String {
            return hasShareKey
        }

        fun getInfoContent(): String {
            return infoContentKey
        }

        fun getInfoContentResult(): String {
            return infoContentResultKey
        }

        fun getInfoType(): String {
            return infoTypeKey
        }

        fun getLiveUrl(): String {
            return liveUrlKey
        }

        fun getMessageBean(): String {
            return messageBeanKey
        }

        fun getNotebookBean(): String {
            return notebookBeanKey
        }

        fun getNoteDetailActivity(): String {
            return noteDetailActivityKey
        }

        fun getNoteData(): String {
            return noteDataKey
        }

        fun getNoOpenWindow(): String {
            return noOpenWindowKey
        }

        fun getScene(): String {
            return sceneKey
        }

        fun getSearchContent(): String {
            return searchContentKey
        }

        fun getShortCut(): String {
            return shortCutKey
        }

        fun getSubCourseId(): String {
            return subCourseIdKey
        }

        fun getSuitangTest(): String {
            return suitangTestKey
        }

        fun getTrainClassPlanId(): String {
            return trainClassPlanIdKey
        }

        fun getTrainLocationId(): String {
            return trainLocationIdKey
        }

        fun getWebUrl(): String {
            return webUrlKey
        }

        fun getActiveCourseFromVideoplay(): String {
            return activeCourseFromVideoplayKey
        }

        fun getActiveMemberFromVideoplay(): String {
            return activeMemberFromVideoplayKey
        }

        fun getBase64Pic(): String {
            return base64PicKey
        }

        fun getBookmarkBean(): String {
            return bookmarkBeanKey
        }

        fun getBookmarkContent(): String {
            return bookmarkContentKey
        }

        fun getCePingFlag(): String {
            return cePingFlagKey
        }

        fun getClassDetailInfo(): String {
            return classDetailInfoKey
        }

        fun getClassId(): String {
            return classIdKey
        }

        fun getClassItemBean(): String {
            return classItemBeanKey
        }

        fun getCommunicationId(): String {
            return communicationIdKey
        }

        fun getCompleteFlag(): String {
            return completeFlagKey
        }

        fun getCourseIndexPath(): String {
            return courseIndexPathKey
        }

        fun getCourseId(): String {
            return courseIdKey
        }

        fun getCourseScopeId(): String {
            return courseScopeIdKey
        }

        fun getCourseWareId(): String {
            return courseWareIdKey
        }

        fun getCourseData(): String {
            return courseDataKey
        }

        fun getCurrentCourse(): String {
            return currentCourseKey
        }

        fun getCutPicPath(): String {
            return cutPicPathKey
        }

        fun getDiscussBean(): String {
            return discussBeanKey
        }

        fun getExamCourseId(): String {
            return examCourseIdKey
        }

        fun getExamDcwj(): String {
            return examDcwjKey
        }

        fun getExamPlanId(): String {
            return examPlanIdKey
        }

        fun getExamScenceId(): String {
            return examScenceIdKey
        }

        fun getExamSectionId(): String {
            return examSectionIdKey
        }

        fun getFinishNoteDetailAct(): String {
            return finishNoteDetailActKey
        }

        /**
         * Differs from getFromMyNotebookBean only by "Collect"; the two are separate keys, so
         * writer and reader must pick the same one.
         */
        fun getFromMyCollectNotebookBean(): String {
            return fromMyCollectNotebookBeanKey
        }
    }

    /** A key wrapped as an object; callers read it with getValue(). */
    class Tag(val value: String)

}
