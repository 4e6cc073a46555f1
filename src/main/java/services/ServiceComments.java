/*
 * Service class that declares no fields, constructors or methods.
 */
package services;

public class ServiceComments {
}
