/*
 * ORMLite-mapped row of table tblToDoList with a generated integer id, a title, two Long values,
 * two strings and a checked flag. ORMLite builds instances with the no-arg constructor and fills
 * the annotated fields from the columns; the class is also Serializable, so it can be passed whole
 * between components.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Renaming tblToDoList or any columnName below changes the schema ORMLite expects, so existing
 * stored rows would no longer match.
 */
@DatabaseTable(tableName = "tblToDoList")
public class ToDoList implements Serializable {

    /**
     * With generatedId the database assigns the key when a row is created, and ORMLite writes that
     * key back into this field.
     */
    @DatabaseField(columnName = "id", generatedId = true) private int id;
    @DatabaseField(columnName = "title") private String title;
    /**
     * Boxed Long, so the column can hold null; unboxing a null value into a long throws.
     */
    @DatabaseField(columnName = "dateTodo") private Long dateTodo;
    @DatabaseField(columnName = "timeTodo") private Long timeTodo;
    @DatabaseField(columnName = "repeatTodo") private String repeatTodo;
    @DatabaseField(columnName = "remindertext") private String remindertext;
    /**
     * Read through isChecked(), but the class declares no setter for it; it changes only through
     * the constructor or when ORMLite loads a row.
     */
    @DatabaseField(columnName = "isChecked") private boolean isChecked;

    /**
     * ORMLite needs this no-arg constructor to build objects from query results.
     */
    public ToDoList() {
    }

    /**
     * Sets all seven fields at once, including id; for a row that has not been created yet, the
     * generated key replaces the id when it is inserted.
     */
    public ToDoList(int id, String title, Long dateTodo, Long timeTodo, String repeatTodo, String remindertext, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.dateTodo = dateTodo;
        this.timeTodo = timeTodo;
        this.repeatTodo = repeatTodo;
        this.remindertext = remindertext;
        this.isChecked = isChecked;
    }

    public Long getDateTodo() {
        return dateTodo;

    }

    public void setDateTodo(Long dateTodo) {
        this.dateTodo = dateTodo;
    }

    public int getId() {
        return id;

    }

    /**
     * Changing the id makes this object refer to a different row on a later update or delete.
     */
    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getRemindertext() {
        return remindertext;
    }

    public void setRemindertext(String remindertext) {
        this.remindertext = remindertext;
    }

    public String getRepeatTodo() {
        return repeatTodo;
    }

    public void setRepeatTodo(String repeatTodo) {
        this.repeatTodo = repeatTodo;
    }

    public Long getTimeTodo() {
        return timeTodo;
    }

    public void setTimeTodo(Long timeTodo) {
        this.timeTodo = timeTodo;
    }

    public String getTitle() {
        return title;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes all seven fields, with the string values in quotes.
     */
    @Override
    public String toString() {
        return "ToDoList{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", dateTodo=" + dateTodo +
                ", timeTodo=" + timeTodo +
                ", repeatTodo='" + repeatTodo + '\'' +
                ", remindertext='" + remindertext + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
