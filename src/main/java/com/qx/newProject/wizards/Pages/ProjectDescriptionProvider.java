/*
 * Loads a JSON file of example descriptions from the template folder once, in the constructor, and
 * answers lookups keyed by chip type, then example folder name, then "single" or "dual".
 */
package com.qx.newProject.wizards.Pages;

import java.io.FileReader;
import java.io.IOException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import qxtools.QXTOOLS;

public class ProjectDescriptionProvider {
    private JSONObject projectDescriptions;
    public final static String JSON_FILE_NAME = "project_desc.json";
    public ProjectDescriptionProvider() {
        String jsonFilePath = QXTOOLS.gettemplatePath() + JSON_FILE_NAME;
        JSONParser parser = new JSONParser();
        // A read or parse failure is only printed and leaves projectDescriptions null.
        try (FileReader reader = new FileReader(jsonFilePath)) {
            this.projectDescriptions = (JSONObject) parser.parse(reader);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
    }

    public String getProjectDescription(String chipType, String projectName, boolean isDualCore) {
        // 描述文件缺失或解析失败时没有可用描述
        if (this.projectDescriptions == null) {
            return "";
        }
        JSONObject projects = (JSONObject) this.projectDescriptions.get(chipType);
        if (projects != null) {
            JSONObject project = (JSONObject) projects.get(projectName);
            if (project != null) {
                // For {"chipA":{"blinky":{"single":"text"}}}, looking up chipA/blinky with dual
                // true finds no "dual" key and returns "".
                String coreType = isDualCore ? "dual" : "single";
                return (String) project.getOrDefault(coreType, "");
            }
        }
        return "";
    }
}
