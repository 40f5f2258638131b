/*
 * JSON helpers built on Gson: they read JSON from a stream, bytes or a string into a given class,
 * write objects to JSON, and turn JSON text into a HashMap. Most methods catch and log failures,
 * returning null or "" instead of throwing. jsonStringToHashMap also rejects text with unbalanced
 * braces and may write error responses to a file on external storage. It always returns some map,
 * falling back to one holding only Cmd = 100. Each call builds its own Gson, using the date
 * pattern "yyyy-MM-dd HH:mm:ss" wherever dates are handled.
 */
package com.dortevia.application.utils;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * JSON 转换工具类
 *
 */
public class GsonUtils {
    private static final String TAG = "GsonUtils";

    /**
     * 通过输入流，将JSON转换成java对象
     *
     * @param is    输入流
     * @param clazz java对象类名
     */
    @SuppressWarnings("unchecked")
    public static <T> T toBean(Class<T> clazz, InputStream is) {
        // Stays null if reading or parsing throws, so callers must null-check the result.
        T t = null;
        InputStreamReader reader = null;
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            reader = new InputStreamReader(is);
            t = gson.fromJson(reader, clazz);
        } catch (Exception e) {
            Log.e(TAG, "解析GSON错误", e);
        } finally {
            // Closing the reader also closes the wrapped InputStream, so the caller's stream is
            // consumed and closed after this call.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Log.e(TAG, "关闭流错误", e);
                }
            }
        }
        return t;
    }

    /**
     * 解析字节数组
     *
     * @param clazz 将字节数组转换能响应的对象
     * @param data  字节
     * @param <T>   当前对象
     */
    public static <T> T toBean(Class<T> clazz, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // Decoded only for the debug log and then discarded; the parse below reads the raw
            // bytes.
            String channelName = new String(data, "UTF-8");
            Log.d(TAG, "返回的字符：" + channelName);
        } catch (Exception e) {
            Log.e(TAG, "转换字节数组到字符串失败", e);
        }
        return GsonUtils.toBean(clazz, new ByteArrayInputStream(data));
    }

    public static <T> T toBean(Class<T> clazz, String json) {
        T t = null;
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "解析GSON错误", e);
        }
        return t;
    }

    public static String toJsonString(Object obj) {
        // Returns "" rather than null when serialization throws.
        String data = "";
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            data = gson.toJson(obj);
        } catch (Exception e) {
            Log.e(TAG, "解析GSON错误", e);
        }
        return data;
    }

    //json to map
    public static HashMap<String, Object> jsonStrToHashMap(String jsonStr) {
        // The HashMap adapter decides how values are typed; parse exceptions are not caught here
        // and reach the caller.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(HashMap.class, new GsonTypeAdapter()).create();
        return gson.fromJson(jsonStr, HashMap.class);
    }

    public static HashMap<String, Object> jsonStringToHashMap(String jsonStr) {
        Gson gson = new Gson();
        boolean hasMsg = jsonStr.contains("Cmd\":100");
        boolean hasError = jsonStr.contains("Cmd\":100");
        // split drops trailing empty pieces. Without the padding, "{}" would give 2 pieces for '{'
        // but only 1 for '}'. With it, each count is the number of braces plus one.
        String s = " " + jsonStr + " "; // =>后续代码中切割字符串时，需要前后留出空格//设备列表返回 {""} ,在切割时 均为0
        int left = s.contains("{") ? s.split("\\{").length : 0; //要在字符串中匹配{需要对{进行转义，让{代表普通字符而不是特殊字符
        int right = s.contains("}") ? s.split("\\}").length : 0;
        //如果服务器返回的数据 ‘{’有 ‘}’未接收，说明数据损坏，直接丢弃，不予处理。
        if (left != right) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("errorJson","error");
            return map;
        } else {
            //将数值返回到路径文件，而没有获取到其它返回字段的情况
            //判断是否已手动允许读写SD卡权限 并且 返回的错误
            //判断返回是否有Cmd 并且 返回的错误
            //判断sd卡是否挂载
            if(!jsonStr.contains("BatDischDay")) {
                if (PermissionUtil.isObtainStorage()) {
                    //若返回json里没有Cmd 并且 有错误值 存入SD作为日志文件
                    if (!jsonStr.contains("Cmd") && jsonStr.contains("Error")) {
                        // 判断是否加载SD卡
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            //创建文件夹
                            String folderPath = Environment.getExternalStorageDirectory().getPath() + "/Brightfield";
                            File folderFile = new File(folderPath);
                            if (!folderFile.exists()) folderFile.mkdirs();
                            //创建输出流
                            String path = "brightfield-https-rec-info.txt";
                            File file = new File(folderFile, path);
                            FileOutputStream fos = null;
                            try {
                                // FileOutputStream(file) truncates the file, so it only ever holds
                                // the latest error response, prefixed with its timestamp line.
                                fos = new FileOutputStream(file);
                                //写入错误信息
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String date = format.format(new Date());
                                String data = date + "\n" + jsonStr;
                                fos.write(data.getBytes());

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
            }

            // The file write above never blocks parsing, because its I/O errors are caught and
            // printed.
            try {
                return jsonStrToHashMap(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //防止返回错误时 不响应
            HashMap<String, Object> map1 = new HashMap<>();
            // The fallback keeps callers that branch on Cmd from getting null when parsing fails.
            map1.put("Cmd", 100);
            return map1;
        }
    }

    /**
     * 强转数据类型
     * @param obj  原数据
     * @param <T> 泛型
     */
    @SuppressWarnings("unchecked")
    public static<T> T cast(Object obj){
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the result, not inside this method.
        return (T)obj;
    }

}
