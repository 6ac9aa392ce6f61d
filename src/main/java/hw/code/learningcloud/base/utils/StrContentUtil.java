/*
 * Helpers that pull pieces out of HTML-like rich text, given either raw or as the "record" string
 * of the first object in a JSON array. The cutString methods split text into an ordered list in
 * which regex matches and the text between them alternate, so joining the list gives back the
 * input. The getFirstString variants return the leading `<p>`, `<span>` or figure block, or a
 * figure's image src. Variants 3 and 4 first strip line breaks and `&nbsp;`, then skip leading
 * blocks with no visible text. convertToChinese separately decodes numeric character references.
 */
package hw.code.learningcloud.base.utils;

import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrContentUtil {

    /**
     * Returns the text between `src="` and the next double quote: the +5 skips the five characters
     * of `src="`. For example, `<img src="abc">` gives "abc". The input must contain `src=`
     * followed by a quoted value.
     */
    public static String getImgBase64Data(String s) {
        s = s.substring(s.indexOf("src=") + 5);
        s = s.substring(0,s.indexOf("\""));
        return s;
    }

    /**
     * Decodes numeric character references (`&#65;` and `&#x41;` both give "A") and keeps the
     * surrounding text as is. Null or empty input, or input with no "&#", is returned unchanged.
     */
    public static String convertToChinese(String str) {//汉字byte转码
        // Prints the raw input to standard output before any decoding.
        System.out.println("--------data\u00a0str---->" + str);
        if ((str == null) || (str.length() == 0)) return str;
        StringBuffer sb = new StringBuffer();
        int one = 0;
        // `one` holds the index of the current "&#" and `two` the index of the ";" that ends it.
        // The loop ends when no further "&#" is found.
        while (one > -1) {
            int two = 0;
            if (one == 0) {
                // 将第一个转码字符前的内容加入结果
                two = str.indexOf("&#");
                // Only on the first pass: moves `one` to the first "&#" and copies the plain text
                // before it. When there is no "&#", the input is returned unchanged.
                if (one != two) one = two;
                if (one > 0) sb.append(str.substring(0, one));
                if (one == -1) return str;
            }
            // 以&#开头，以;结尾
            two = str.indexOf(";", one + 2);
            if (two == -1) {
                // 没有结尾的分号，剩余内容原样保留
                sb.append(str.substring(one));
                break;
            }
            if (two != -1) {
                //获取转码后的字符
                String tempStr = str.substring(one + 2, two);
                int radix = 10;
                // An empty body reads as char 0 and stays radix 10. parseInt("") then throws
                // NumberFormatException, a subclass of IllegalArgumentException, so that reference
                // is dropped. Code points that appendCodePoint rejects are dropped the same way.
                char c = tempStr.length() > 0 ? tempStr.charAt(0) : 0;
                if (c == 'x' || c == 'X') {
                    radix = 16;
                    tempStr = tempStr.substring(1);
                }
                //按进制解析为字符
                try {
                    int sit = Integer.parseInt(tempStr, radix);
                    sb.appendCodePoint(sit);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // 查找下一个转码字段
            one = str.indexOf("&#", two);
            // 用于判断two与one之间是否还剩字符，索引提取未转码字段
            if (one - two > 1) {
                sb.append(str.substring(two + 1, one));
            }
            // 用于判断是否还有下一个转码字段
            if (one == -1) {
                int temp = str.length();
                two++;
                //存储除开头转码字段外剩余检测内容
                if (two != temp) {
                    sb.append(str.substring(two, temp));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Splits the first array object's "record" with cutStringByImgTag2. Empty input, an empty
     * array, a missing "record" or bad JSON all give an empty list.
     */
    public static List<String> cutStringByImgTag(String strJson) {
        List<String> stringList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(strJson)) {
                JSONArray jsonArray = new JSONArray(strJson);
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("record")) {
                        stringList =  cutStringByImgTag2(jsonObject.getString("record"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringList;
    }


     /**
      * Each figure element becomes its own entry, and the text before, between and after figures
      * becomes separate entries. For example, "a<figure>x</figure>b" gives ["a",
      * "<figure>x</figure>", "b"]. The reluctant `.*?` ends each match at the nearest `</figure>`.
      * `.` does not match line terminators by default, so a figure that spans a newline is left
      * inside a text entry. Empty input gives an empty list.
      */
     public static List<String> cutStringByImgTag2(String documentContent){
         List<String> stringList = new ArrayList<>();
         String regex="<figure.*?>.*?</figure>";
         Pattern  p_image= Pattern.compile(regex);
         Matcher m_image = p_image.matcher(documentContent);
         int index = 0;
//         index表示从上一个匹配到当前匹配这一段的内容下标
         while (m_image.find()){
             // Text before the match is only added when it is non-empty, so two adjacent figures
             // give no empty entry between them.
             if(m_image.start()>index){
                 stringList.add(documentContent.substring(index,m_image.start()));
             }
             stringList.add(documentContent.substring(m_image.start(), m_image.end()));
             index = m_image.end();//判断下次循环此次循环的内容的范围
         }
         // Adds the trailing text after the last match, or the whole input when nothing matched.
         if(index!=documentContent.length()){
             stringList.add(documentContent.substring(index,documentContent.length()));
         }
        return stringList;
    }


    /**
     * Same split as cutStringByImgTag2, but with a pattern supplied by the caller. A pattern that
     * can match empty text adds "" entries at the positions where it does so.
     */
    public static List<String> cutStringByTag(String documentContent,String regex){
        List<String> stringList = new ArrayList<>();
        Pattern pattern=Pattern.compile(regex);

        Matcher matcherImage = pattern.matcher(documentContent);
        int index = 0;
        while (matcherImage.find()){
            if(matcherImage.start()>index){
                stringList.add(documentContent.substring(index,matcherImage.start()));
            }
            stringList.add(documentContent.substring(matcherImage.start(),matcherImage.end()));//成功拆分匹配区间
            index = matcherImage.end();//判断下次循环此次循环的内容的范围
        }
        if(index!=documentContent.length()){
            stringList.add(documentContent.substring(index,documentContent.length()));
        }
        return stringList;
    }


    /**
     * Returns the first block of "record": a `<p>` or `<span>` block with its closing tag, or the
     * src value of a figure's img, from after its opening quote to two characters before
     * `</figure>`. Any other
     * start, or bad JSON, gives "".
     */
    public static String getFirstString(String strJson) {
        String firstString = "";
        try {
            JSONArray jsonArray = new JSONArray(strJson);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject.has("record")) {
                    String record = jsonObject.getString("record");
                    if (record.startsWith("<p>")) {
                        // The record must contain "</p>": otherwise indexOf gives -1, and the
                        // resulting StringIndexOutOfBoundsException is not caught here, since only
                        // JSONException is.
                        firstString = record.substring(0, record.indexOf("</p>")) + "</p>";
                    } else if (record.startsWith("<figure")) {
                        // The +10 and -2 offsets skip `<img src="` and the `">` that close the tag,
                        // so they depend on the exact layout of the figure markup.
                        firstString = record.substring(record.indexOf("<img src=") + 10, record.indexOf("</figure>") - 2);
                    } else if(record.startsWith("<span")){
                        firstString = record.substring(0, record.indexOf("</span>")) + "</span>";
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return firstString;
    }

    /**
     * Applies the same block rules as getFirstString directly to a record string, without parsing
     * JSON or skipping blank blocks.
     */
    public static String getFirstString2(String record) {
        String firstString = "";
        if (record.startsWith("<p>")) {
            firstString = record.substring(0, record.indexOf("</p>")) + "</p>";
        } else if (record.startsWith("<figure")) {
            firstString = record.substring(record.indexOf("<img src=") + 10, record.indexOf("</figure>") - 2);
        } else if(record.startsWith("<span")){
            firstString = record.substring(0, record.indexOf("</span>")) + "</span>";
        }
        return firstString;
    }


    /**
     * Strips `<br>`, `<br/>`, newlines and `&nbsp;`, then skips leading `<p>`/`<span>` blocks
     * whose visible text is blank. "<p> </p><p>Hi</p>" gives "<p>Hi</p>". A figure is returned at
     * once, and any other start stops the search.
     */
    public static String getFirstString3(String strJson) {
        String firstString = "";
        try {
            JSONArray jsonArray = new JSONArray(strJson);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject.has("record")) {
                    String record = jsonObject.getString("record");
                    // All four markers are removed before blocks are measured, so the substring
                    // lengths used at the loop's end refer to the stripped record.
                    record = record.replace("<br>", "");
                    record = record.replace( "\n", "");
                    record =record.replace("<br/>","");
                    record = record.replace("&nbsp;", "");
                    firstString = "";
                    // Each pass takes the leading block. A figure ends the search at once, and any
                    // unrecognised start ends it too, keeping the block from the previous pass.
                    while (true) {
                        if(record.startsWith("<p>")){
                            firstString = record.substring(0, record.indexOf("</p>")) + "</p>";
                        } else if (record.startsWith("<figure")) {
                            firstString = record.substring(record.indexOf("<img src=") + 10, record.indexOf("</figure>") - 2);
                            break;
                        } else if(record.startsWith("<span")){
                            firstString = record.substring(0, record.indexOf("</span>")) + "</span>";
                        } else {
                            break;
                        }
                        //解决空白行加\n的情况
                        String fromHtml = Html.fromHtml(firstString).toString();//转成无html格式字符串
                        fromHtml = fromHtml.trim().replace(" ","").replace("\u00a0","");
                          if(fromHtml.length()==0){
                            // Drops the blank block from the front of the record so the next pass
                            // looks at the block after it.
                            record = record.substring(firstString.length(),record.length());//取第一行时//check第一行是否是空格或回车
                            continue;
                        }
                        break;
                    }
                    return firstString;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return firstString;
    }

    /**
     * Works like getFirstString3 on a raw record, but accepts any start beginning with "<p", so
     * attributes such as `<p class="x">` match. When a "<p" block has no "</p>", the search stops
     * and returns the last block taken, which may be a blank one, or "" on the first pass.
     */
    public static String getFirstString4(String record)   {
        String firstString = "";
        //过滤换行与空格
        record = record.replace("<br>", "");
        record = record.replace( "\n", "");
        record =record.replace("<br/>","");
        record = record.replace("&nbsp;", "");
        while (true) {
            if(record.startsWith("<p>")||record.startsWith("<p")){
                if (record.indexOf("</p>") < 0) break;
                firstString = record.substring(0, record.indexOf("</p>")) + "</p>";
            } else if (record.startsWith("<figure")) {
                firstString = record.substring(record.indexOf("<img src=") + 10, record.indexOf("</figure>") - 2);
                break;
            } else if(record.startsWith("<span")){
                firstString = record.substring(0, record.indexOf("</span>")) + "</span>";
            } else {
                break;
            }
            //解决空白行加\n的情况
            String fromHtml = Html.fromHtml(firstString).toString();//转成无html格式字符串
            fromHtml = fromHtml.trim().replace(" ","").replace(" ","");
            if(fromHtml.length()==0){
                record = record.substring(firstString.length(),record.length());//取第一行时//check第一行是否是空格或回车
                continue;
            }
            break;
        }
        return firstString;
    }
}
