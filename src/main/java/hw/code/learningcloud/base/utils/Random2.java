/*
 * Builds random strings of a requested length from a fixed character set, drawing each character
 * with SecureRandom.
 */
package hw.code.learningcloud.base.utils;

import java.security.SecureRandom;

//随机数工具类
public class Random2 {

    // 保存所有字符的字符串
    public static final String ALLCHAR = "234567890";

    //根据传入的长度产生随机字符串
    public static String generateString(int length){
        StringBuffer sb = new StringBuffer();
        SecureRandom random = new SecureRandom();
        // nextInt(9) gives indexes 0–8, covering all nine characters of ALLCHAR. A length of 0 or
        // less returns an empty string.
        for (int i = 0; i < length; i++) {
            // 返回字符串指定索引处的 char 值，
            // 然后把char字符加入到stringBuilder对象中
            sb.append(ALLCHAR.charAt(random.nextInt(9)));
        }
        return sb.toString();
    }

}
