/*
 * Converts between JSON text and Java objects with Gson: beans, plain objects and string-keyed
 * maps. jsonStringToHashMap runs checks before parsing. Text whose opening and closing brace
 * counts differ yields a marker map. Some error responses are copied to a file in external
 * storage. A Gson failure yields a fallback map with Cmd 100.
 */
package com.dortevia.application.utils;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class JsonUtil {

    private static final String TAG = "JsonUtil";

    /**
     * 将json字符串转bean类型
     */
    public static <T> T toBean(Class<T> clz, String json) {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            return gson.fromJson(json, clz);
        } catch (Exception e) {
            Log.e(TAG, "解析GSON错误", e);
            return null;
        }
    }

    public static String objectToJsonString(Object object) {

        Gson gson = new Gson();
        return gson.toJson(object);

    }
    /**
     * With Object as the target, Gson turns JSON objects into maps, arrays into lists and every
     * number into Double.
     */
    public static Object jsonStrToObject(String jsonString) {

        Gson gson = new Gson();
        return gson.fromJson(jsonString,Object.class);
    }

    public static String hashMapToJsonString(HashMap<String, Object> hashMap) {

        Gson gson = new Gson();
        return gson.toJson(hashMap);

    }
    /**
     * Callers tell the outcomes apart by key: errorJson for unbalanced braces, Cmd 100 for a Gson
     * failure. Numbers in a parsed map are Double. A null str throws NullPointerException at the
     * first contains.
     */
    public static HashMap<String,Object> jsonStringToHashMap(String str) {
        Gson gson = new Gson();
        boolean containsAlarm = false;
        boolean containsRealDataNotice = false;
        if (str.contains("Cmd\":100")) {
            containsAlarm = true;
        } else if (str.contains("Cmd\":100")) {
            containsRealDataNotice = true;
        }
        // 左右大括号数量不一致时视为不完整的json
        String aNewStr = " "+str+" ";
        int left = 0;
        int right = 0;
        if (aNewStr.contains("{")){
            left = aNewStr.split("\\{").length;
        }
        if (aNewStr.contains("}")){
            right = aNewStr.split("\\}").length;
        }
        if (left!=right){
            HashMap<String,Object> errJson = new HashMap<>();
            errJson.put("errorJson","error");
            return errJson;
        }
        // A response that has Error but no Cmd, and no BatDischDay, overwrites a fixed log file in
        // external storage with a timestamp line and the raw text. This does not change what is
        // returned.
        if (!str.contains("BatDischDay")&&PermissionUtil.isObtainStorage()){
            if (!str.contains("Cmd")&&str.contains("Error")){
                if ("mounted".equals(Environment.getExternalStorageState())){
                    FileOutputStream fos = null;
                    /* 定义保存路径*/
                    String directoryPath =Environment.getExternalStorageDirectory().getPath()+"/Eloncity"; // 获取SD卡路径
                    File path = new File(directoryPath);

                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    File file = new File(path, "eloncity-https-rec-info.txt");
                    try {
                        fos = new FileOutputStream(file);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        String dateStr = format.format(new Date());
                        /* 写入文件*/
                        fos.write((dateStr+"\n"+str).getBytes());


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }

        }
        try {
            return     gson.fromJson(str,HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String,Object> errorMap = new HashMap<>();
            errorMap.put("Cmd",100);
            return errorMap;
        }
    }
}
