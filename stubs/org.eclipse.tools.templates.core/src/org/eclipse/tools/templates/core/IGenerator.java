/* Stand-in for the templates framework's IGenerator: what a template wizard generates its project with. */
package org.eclipse.tools.templates.core;

/**
 * Empty here, unlike the templates framework's IGenerator, which declares the generate method that
 * builds the project.
 */
public interface IGenerator {
}
