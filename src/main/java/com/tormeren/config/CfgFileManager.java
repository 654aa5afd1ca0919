package com.tormeren.config;

import android.os.Handler;
import android.util.Log;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.FloatingWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes key configs: JSON files in AppContext.cfgDir, each holding one ProfileSet.
 * "<name>.fdg" is a game's own config (name = its package), a shared one ("default",
 * "<pkg>.cloud") or the set applied last ("<pkg>.applied"); "<pkg>.x9.cfg" has the same format.
 * The JSON keys are the field names of the classes: {"padProfiles": [{"name", "keys": [{"keyCode",
 * "label", "x", "y", "type", ...}], "joysticks": [...], "macros": [{..., "steps": [...]}],
 * "layoutSetting": {}, "layoutIndex"}], "mouseProfiles": [...], "deviceMode": 0}.
 */
public class CfgFileManager {
    /** The set applied last for each game, which the key-mapping service takes. */
    private static final Map<String, ProfileSet> applied = new HashMap<>();

    public static String getConfigPath(String pkg) {
        return AppContext.cfgDir + pkg + ".fdg";
    }

    public static String cloudCfgName(String pkg) {
        return pkg + ".cloud";
    }

    /** The set in "<name>.fdg", or null when there is none or it cannot be read. */
    public static ProfileSet loadProfileSet(String name) {
        return read(new File(getConfigPath(name)));
    }

    /** Posts 0 with the first profile for the current input mode in "<name>.fdg", else 1. */
    public static void loadCfg(String name, Handler handler) {
        load(name, getConfigPath(name), handler);
    }

    /** Posts 0 with the first profile for the current input mode in the file path, else 1. */
    public static void load(String pkg, String path, Handler handler) {
        CfgEntity profile = first(read(new File(path)));
        Log.e("vendor", "load " + pkg + " from " + path + (profile != null ? "" : ": none"));
        handler.obtainMessage(profile != null ? 0 : 1, profile).sendToTarget();
    }

    /** The first profile for the current input mode in file (a "<pkg>.x9.cfg"), or null. */
    public static CfgEntity readCfgFile(File file) {
        return first(read(file));
    }

    public static ProfileSet getCached(String pkg) {
        return applied.get(pkg);
    }

    /**
     * Applies entity to the current game: it becomes the game's applied set (for either input
     * mode), written to "<pkg>.applied.fdg", whose name goes to FloatingState.configName for the
     * overlay, which the floating service's repaint handler redraws, and the key-mapping service is
     * told (apply_cfg) to take it from getCached. With persist the profile is also saved as the
     * game's own config. Posts 0, or 1 when a file cannot be written.
     */
    public static void applyCfg(CfgEntity entity, Handler handler, boolean persist) {
        String pkg = FloatingState.currentPackage;
        ProfileSet set = new ProfileSet();
        set.padProfiles.add(entity);
        set.mouseProfiles.add(entity);
        String name = pkg + ".applied";
        if ((persist && !store(pkg, entity)) || !write(name, set)) {
            handler.sendEmptyMessage(1);
            return;
        }
        applied.put(pkg, set);
        FloatingState.configName = name;
        if (FloatingWindow.instance != null) {
            FloatingWindow.instance.repaintHandler.sendEmptyMessage(0);
        }
        AppContext.context.sendBroadcast(AppUtil.serviceEvent("apply_cfg").putExtra("pkg", pkg));
        handler.sendEmptyMessage(0);
    }

    /**
     * Saves profile as the current game's own config ("<pkg>.fdg") and, with apply, applies it.
     * Posts 0, or 1 when it cannot be saved.
     */
    public static void saveConfig(CfgEntity profile, Handler handler, boolean apply) {
        if (apply) {
            applyCfg(profile, handler, true);
        } else {
            handler.sendEmptyMessage(store(FloatingState.currentPackage, profile) ? 0 : 1);
        }
    }

    /** Puts profile first among the profiles for the current input mode in "<pkg>.fdg". */
    private static boolean store(String pkg, CfgEntity profile) {
        ProfileSet set = loadProfileSet(pkg);
        if (set == null) {
            set = new ProfileSet();
        }
        List<CfgEntity> profiles = profiles(set);
        if (profiles.isEmpty()) {
            profiles.add(profile);
        } else {
            profiles.set(0, profile);
        }
        return write(pkg, set);
    }

    private static List<CfgEntity> profiles(ProfileSet set) {
        return AppState.inputMode == 0 ? set.padProfiles : set.mouseProfiles;
    }

    private static CfgEntity first(ProfileSet set) {
        return set != null && !profiles(set).isEmpty() ? profiles(set).get(0) : null;
    }

    private static ProfileSet read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return fromJson(new JSONObject(bytes.toString("UTF-8")), ProfileSet.class);
        } catch (Exception e) {
            Log.e("vendor", "cannot read " + file, e);
            return null;
        }
    }

    private static boolean write(String name, ProfileSet set) {
        try (FileOutputStream out = new FileOutputStream(getConfigPath(name))) {
            out.write(toJson(set).toString().getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            Log.e("vendor", "cannot write " + name, e);
            return false;
        }
    }

    /** Each public field under its name: lists as arrays, other objects as objects, null left out. */
    private static JSONObject toJson(Object object) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(object);
            if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) value) {
                    array.put(toJson(item));
                }
                value = array;
            } else if (value != null && !(value instanceof Number) && !(value instanceof String)) {
                value = toJson(value);
            }
            json.put(field.getName(), value);
        }
        return json;
    }

    /** The reverse of toJson; a field missing from json keeps its initial value. */
    @SuppressWarnings("unchecked")
    private static <T> T fromJson(JSONObject json, Class<T> type) throws JSONException, ReflectiveOperationException {
        T object = type.getConstructor().newInstance();
        for (Field field : type.getFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !json.has(name)) {
                continue;
            }
            Class<?> fieldType = field.getType();
            if (fieldType == int.class) {
                field.setInt(object, json.getInt(name));
            } else if (fieldType == float.class) {
                field.setFloat(object, (float) json.getDouble(name));
            } else if (fieldType == String.class) {
                field.set(object, json.getString(name));
            } else if (fieldType == List.class) {
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                JSONArray array = json.getJSONArray(name);
                List<Object> list = (List<Object>) field.get(object);
                for (int i = 0; i < array.length(); i++) {
                    list.add(fromJson(array.getJSONObject(i), itemType));
                }
            } else {
                field.set(object, fromJson(json.getJSONObject(name), fieldType));
            }
        }
        return object;
    }
}
