/*
 * Holds one timetable entry: a place, a time text and content, plus a compareTime string that
 * compareTo uses for ordering.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/*
 * 课程表
 */
	public class CourseArrangementBean implements Serializable,Comparable
	{
	 public   String classRoom;//上课地点
	 public   String compareTime;//排序用
	 public   String time;//上课时间
	 public String content;

			 public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

			public String getClassRoom() {
				return classRoom;
			}

			public void setClassRoom(String classRoom) {
				this.classRoom = classRoom;
			}

			public String getCompareTime() {
				return compareTime;
			}

			public void setCompareTime(String compareTime) {
				this.compareTime = compareTime;
			}


		/**
		 * Orders entries by compareTime with String.compareTo, so the order is textual; for
		 * example "10" sorts before "9". A null argument or one of another type throws
		 * ClassCastException. A null compareTime on either side throws NullPointerException.
		 */
		@Override
		public int compareTo(Object o) {

			if(!(o instanceof CourseArrangementBean)){

				throw new  ClassCastException("不能转换为Emp类型的对象...");

			 }

			 CourseArrangementBean  e1 = (CourseArrangementBean )o;

			 return this.compareTime.compareTo(e1.getCompareTime());
		}


}
