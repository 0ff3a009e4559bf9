package com.gartatia.education.gkbook;

/**
 * The quiz item's screen, opened by QuizActivity with the same eight extras that StudyMaterial
 * reads, and routed the same way.
 */
public class QuizMain extends StudyMaterial {
}
