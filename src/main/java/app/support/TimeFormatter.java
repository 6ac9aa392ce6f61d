/*
 * Turns a count of seconds into display strings: zero-padded minutes and seconds, a variant with
 * no upper limit, and a Chinese minutes-and-seconds form.
 */
package app.support;

public class TimeFormatter {

	
	/**
	 * Under 60 gives "00:ss"; under 3600 pads both fields, so 125 gives "02:05"; 3600 or more
	 * returns null.
	 */
	public static String formatTimeMmSs(long seconds){
		if(seconds<60){//60s内
			return "00:"+(seconds<10?"0"+seconds:(seconds+""));
		}
		else if(seconds>=60 && seconds<3600){//60s~3600s
			long minutes = seconds/60 ;
			int secondsRemaining = (int)(seconds%60) ;
			if(secondsRemaining != 0){
				return minutes < 10 ? "0"+minutes+":"+ ( (secondsRemaining<10?"0":"")+secondsRemaining ) : (minutes+":"+( (secondsRemaining<10?"0":"")+secondsRemaining ));}
			else{
				return minutes<10?("0"+minutes+":00") : (minutes+":00");}
		}
		return null ;
	}
	
	
	/**
	 * Same padding as formatTimeMmSs but with no upper bound, so minutes can exceed two digits:
	 * 6125 gives "102:05".
	 */
	public static String formatTimeCompact(long seconds){
		if(seconds<60){//60s内
			return "00:"+(seconds<10?"0"+seconds:("" +seconds));
		}
		else if(seconds>=60){//60s及以上
			long minutes = seconds/60 ;
			int secondsRemaining = (int)(seconds%60) ;
			if(secondsRemaining != 0){
				return minutes < 10 ? "0"+minutes+":"+ ( (secondsRemaining<10?"0":"")+secondsRemaining ) : (minutes+":"+( (secondsRemaining<10?"0":"")+secondsRemaining ));}
			else{
				return minutes+":00";}
		}
		return null ;
	}
	

	/**
	 * Under 60 gives "N秒"; 90 gives "1分30秒" and 120 gives "2分钟"; 3600 or more returns null.
	 */
	public static String formatChineseDuration (long seconds){
		if(seconds<60){
			return seconds+"秒";
		}
		else if(seconds>=60 && seconds<3600){
			long minutes = seconds/ 60 ;
			int secondsRemaining = (int)(seconds%60) ;
			return secondsRemaining!=0 ? (minutes+"分"+secondsRemaining+"秒") : (minutes+"分钟");
		}
		return null;
	}
	
}
