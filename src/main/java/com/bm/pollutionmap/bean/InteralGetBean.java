/*
 * Groups Interal items into two lists, dayTaskList and newTaskList, and each item holds an id, an
 * image, label text, a score and completion counts as strings. Both the outer and the nested class
 * only store and return values; nothing links the two lists or checks the counts.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class InteralGetBean {
    /**
     * Both lists start null, and the setters keep the caller's reference, so callers must handle
     * null and will see later changes made to the list they passed in.
     */
    private List<Interal> dayTaskList;
    private List<Interal> newTaskList;

    public List<Interal> getDayTaskList() {
        return dayTaskList;
    }

    public void setDayTaskList(List<Interal> dayTaskList) {
        this.dayTaskList = dayTaskList;
    }

    public List<Interal> getNewTaskList() {
        return newTaskList;
    }

    public void setNewTaskList(List<Interal> newTaskList) {
        this.newTaskList = newTaskList;
    }

    /**
     * A static nested class, so items can be built without an InteralGetBean instance.
     */
    public static class Interal {
        private String id;
        private String img;
        private String smallItem;
        /**
         * score is text as well, so summing scores needs parsing first.
         */
        private String score;
        /**
         * isComplete, task_num and task_complete_num are all strings, so comparing progress needs
         * parsing first; as text, "10" sorts before "9".
         */
        private String isComplete;
        private String task_num;
        private String task_complete_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSmallItem() {
            return smallItem;
        }

        public void setSmallItem(String smallItem) {
            this.smallItem = smallItem;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }

        public String getTask_num() {
            return task_num;
        }

        public void setTask_num(String task_num) {
            this.task_num = task_num;
        }

        public String getTask_complete_num() {
            return task_complete_num;
        }

        public void setTask_complete_num(String task_complete_num) {
            this.task_complete_num = task_complete_num;
        }
    }
}
